/*
 * Loads a Telrono interstitial (ad type 2) on a pool thread and shows it later on request. load
 * stores the ad object in a volatile field and reports success, with the eCPM as the price when
 * bidding. showAd runs on the UI thread and, if an ad has been stored, shows it and forwards
 * exposure, click and close events. Every load failure uses code 40000. showAd does nothing until
 * a load has succeeded.
 */
package com.telrono.advlib.gm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;

public class QMInterstitialAdapter extends MediationCustomInterstitialLoader {
    /**
     * Written by the load callback and read by showAd on the UI thread. Being volatile, the write
     * made on one thread is visible to the read on the other.
     */
    private volatile IMultiAdObject mInterstitialAD;
    
    @Override
    public void showAd(final Activity activity) {
        // Showing is posted to the UI thread through the helper, whichever thread calls showAd.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAD != null) {
                    // Show failures are not forwarded; GroMore receives only exposure, click and
                    // close.
                    mInterstitialAD.showInteractionAd(activity, new AdRequestParam.ADInteractionListener() {

                        @Override
                        public void onAdFailed(String message) {
                        }

                        @Override
                        public void onADExposed() {
                            callInterstitialShow();
                        }

                        @Override
                        public void onAdClick() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdClose(Bundle bundle) {
                            callInterstitialClosed();
                        }
                    });
                }
            }
        });
    }
    /**
     * True when GroMore's bidding type is 1; this decides whether load reports a price.
     */
    public boolean isBidding() {
        return getBiddingType() == 1;
    }
    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                AdRequestParam adRequestParam = new AdRequestParam.Builder()
                        .adslotID(mediationCustomServiceConfig.getADNNetworkSlotId())//广告位ID
                        .adType(2)
                        .adLoadListener(new AdRequestParam.ADLoadListener() {
                            @Override
                            public void onADLoaded(IMultiAdObject iMultiAdObject) {
                                // A null ad object reports neither success nor failure to GroMore.
                                if (iMultiAdObject != null) {
                                    mInterstitialAD = iMultiAdObject;
                                    if (isBidding()) {
                                        // Under bidding the eCPM is the price, and a negative
                                        // value such as -3 is sent as 0.
                                        double price = mInterstitialAD.getECPM();
                                        if (price < 0) {
                                            price = 0;
                                        }
                                        callLoadSuccess(price);
                                    } else {
                                        callLoadSuccess();
                                    }
                                }
                            }


                            @Override
                            public void onAdFailed(String message) {
                                // A null message is replaced with "no ad", so GroMore always
                                // receives text with code 40000.
                                if (message != null)
                                    callLoadFail(40000, message);
                                else
                                    callLoadFail(40000,"no ad");
                            }
                        }).build();
                IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
                // When no request object is returned, the load fails with the same code and the
                // text "no ad".
                if (multiAdRequest != null) {
                    multiAdRequest.invokeADV(adRequestParam);
                } else {
                    callLoadFail(40000, "no ad");
                }
            }
        });
    }

}
