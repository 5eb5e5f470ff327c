/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    /**
     * Only record here; the SDK reports these to the host.
     */
    public void callInterstitialShow() { record("callInterstitialShow"); }
    public void callInterstitialAdClick() { record("callInterstitialAdClick"); }
    public void callInterstitialClosed() { record("callInterstitialClosed"); }
}
