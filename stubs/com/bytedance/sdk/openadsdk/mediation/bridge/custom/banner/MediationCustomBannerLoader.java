/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomLoader {
    public abstract View getAdView();

    /**
     * Only record here; the SDK reports these to the host.
     */
    public void callBannerAdClick() { record("callBannerAdClick"); }
    public void callBannerAdShow() { record("callBannerAdShow"); }
    public void callBannerAdClosed() { record("callBannerAdClosed"); }
}
