/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.core;

import android.content.pm.PackageInfo;

import java.util.List;

/** The SDK's defaults: it may use what it finds on the device, and knows no IDs of its own. */
public class QMCustomControl {
    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public List<PackageInfo> getAppList() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getOaid() {
        return null;
    }
}
