/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.core;

import android.content.Context;

public class QMConfig {
    private final QMCustomControl customControl;

    private QMConfig(QMCustomControl customControl) {
        this.customControl = customControl;
    }

    public QMCustomControl getCustomControl() {
        return customControl;
    }

    public static class Builder {
        private QMCustomControl customControl = new QMCustomControl();

        public Builder customControl(QMCustomControl customControl) {
            this.customControl = customControl;
            return this;
        }

        public QMConfig build(Context context) {
            return new QMConfig(customControl);
        }
    }
}
