/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomSplashLoader extends MediationCustomLoader {
    public abstract void showAd(ViewGroup container);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    /**
     * Only record here; the SDK reports these splash events to the host.
     */
    public void callSplashAdClicked() { record("callSplashAdClicked"); }
    public void callSplashAdSkip() { record("callSplashAdSkip"); }
    public void callSplashAdDismiss() { record("callSplashAdDismiss"); }
    public void callSplashAdShow() { record("callSplashAdShow"); }
}
