/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.List;

/** The host sets whether the slot is self-rendered and takes the loaded ads from nativeAds. */
public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    private boolean nativeAd;
    public List<MediationCustomNativeAd> nativeAds;

    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    /**
     * Keeps and records the list here; the SDK hands it to the host.
     */
    public void callLoadSuccess(List<MediationCustomNativeAd> ads) {
        nativeAds = ads;
        record("callLoadSuccess", ads);
    }
}
