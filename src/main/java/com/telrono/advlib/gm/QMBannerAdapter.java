/*
 * Loads a Telrono banner on a pool thread and hands it to GroMore. load sends a request for ad
 * type 3. Its load callback stores the ad object and a new LinearLayout container in fields, then
 * reports success, with the eCPM as the price when bidding. getAdView, called later, binds the
 * stored ad into that container and forwards clicks and exposures, while close events come through
 * the state listener attached at load time. getAdView returns null until a load has succeeded.
 */
package com.telrono.advlib.gm;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;

/**
 * Banner loader for the Telrono network. The loaded ad object and its container are kept from load
 * until getAdView.
 */
public class QMBannerAdapter extends MediationCustomBannerLoader {
    /**
     * Set by the load callback and read by getAdView; null means no ad has loaded yet.
     */
    private IMultiAdObject adModel;
    /**
     * The container that getAdView binds the ad into and returns, created with the context passed
     * to load.
     */
    private LinearLayout mBannerView;

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The request is built and sent from a pool thread rather than from the caller's thread.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                AdRequestParam adRequestParam = new AdRequestParam.Builder()
                        .adslotID(mediationCustomServiceConfig.getADNNetworkSlotId())//广告位ID
                        .adType(3)
                        .adLoadListener(new AdRequestParam.ADLoadListener() {
                            @Override
                            public void onADLoaded(IMultiAdObject iMultiAdObject) {
                                // State 2 from the ad object is reported to GroMore as the banner
                                // closing; other states are ignored.
                                iMultiAdObject.setADStateListener(new IMultiAdObject.ADStateListener() {
                                    @Override
                                    public void onAdEvent(int state, @NonNull Bundle bundle) {
                                        if (state == 2) {
                                            callBannerAdClosed();
                                        }
                                    }
                                });
                                mBannerView = new LinearLayout(context);
                                adModel = iMultiAdObject;
                                // Under bidding the eCPM becomes the price, and a negative value
                                // such as -1 is sent as 0.
                                if (isBidding()) {
                                    double price = iMultiAdObject.getECPM();
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    callLoadSuccess(price);
                                } else {
                                    callLoadSuccess();
                                }
                            }


                            @Override
                            public void onAdFailed(String message) {
                                // Every SDK failure is reported with code 9999 and the SDK's
                                // message, passed on unchanged.
                                callLoadFail(9999, message);
                            }
                        }).build();
                IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
                // When no request object is returned, the load fails with 9999.
                if (multiAdRequest != null) {
                    multiAdRequest.invokeADV(adRequestParam);
                } else {
                    callLoadFail(9999, "no ad");
                }
            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public View getAdView() {
        if (adModel != null) {
            // Binding happens on every getAdView call, always into the same container. Bind
            // failures are not forwarded; only clicks and exposures reach GroMore.
            adModel.bindView(mBannerView, new IMultiAdObject.ADEventListener() {
                @Override
                public void onAdFailed(String message) {
                }

                @Override
                public void onAdClick() {
                    callBannerAdClick();
                }

                @Override
                public void onADExposed() {
                    callBannerAdShow();
                }
            });
            return mBannerView;
        }
        return null;
    }

    /**
     * True when GroMore's bidding type is 1; this decides whether load reports a price.
     */
    public boolean isBidding() {
        return getBiddingType() == 1;
    }
}
