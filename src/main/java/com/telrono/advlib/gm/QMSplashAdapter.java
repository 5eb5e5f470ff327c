/*
 * Connects a mediation framework's custom splash slot to the ad network reached through
 * AiClkAdManager, in the same way as the reward-video adapter but without keeping the AdSlot. load
 * sends the request from a worker thread and stores the ad object that comes back in a volatile
 * field, then reports success, with a clamped eCPM when bidding, or failure. showAd moves to the
 * UI thread, empties the given container and renders the stored splash into it. It maps the click,
 * time-over, show and skip events to base-class callbacks. isReadyCondition checks the stored ad,
 * and onDestroy clears it.
 */
package com.telrono.advlib.gm;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 开屏广告加载器。
 */
public class QMSplashAdapter extends MediationCustomSplashLoader {

    private static final String TAG = "GM_telrono_splash";
    /**
     * Volatile because the pool-thread load callback writes it, while showAd on the UI thread and
     * the readiness check read it.
     */
    private volatile IMultiAdObject mSplashAD;

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // Asynchronous: the result reaches the mediation layer only through callLoadSuccess or
        // callLoadFail from the listener.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                AdRequestParam adRequestParam = new AdRequestParam.Builder().adslotID(serviceConfig.getADNNetworkSlotId())
                        .adType(6).adLoadListener(new AdRequestParam.ADLoadListener() {
                            @Override
                            public void onADLoaded(IMultiAdObject iMultiAdObject) {
                                if (iMultiAdObject != null) {
                                    mSplashAD = iMultiAdObject;
                                    if (isBidding()) {
                                        double price = mSplashAD.getECPM();
                                        // A negative eCPM becomes 0 before it is reported as the
                                        // bid price, so -3.0 is reported as 0.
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
                                // A null message becomes "no ad"; the code is 40000 in both cases.
                                if (message != null) {
                                    callLoadFail(40000, message);
                                } else {
                                    callLoadFail(40000, "no ad");
                                }
                            }
                        }).build();

                IMultiAdRequest   adRequest = AiClkAdManager.getInstance().createAdRequest();
                // Without a request object no ad is requested and the load fails with 40000.
                if (adRequest != null) {
                    adRequest.invokeADV(adRequestParam);
                } else {
                    callLoadFail(40000, "no ad");
                }
            }
        });
    }

    @Override
    public void showAd(final ViewGroup container) {
        // View changes are posted to the UI thread; the work is skipped when no ad is stored or
        // the container is null.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mSplashAD != null && container != null) {
                    // Whatever the container held is removed before the splash view is placed into
                    // it.
                    container.removeAllViews();
                    mSplashAD.showSplashView(container, new IMultiAdObject.SplashEventListener() {
                        @Override
                        public void onObClicked() {
                            callSplashAdClicked();
                        }

                        @Override
                        public void onObTimeOver() {
                            // Only running out of time is reported as a dismissal; a skip reports
                            // callSplashAdSkip alone.
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onObShow() {
                            callSplashAdShow();
                        }

                        @Override
                        public void onObSkip() {
                            callSplashAdSkip();
                        }
                    });
                }
            }
        });
    }




    // ADN的广告是否已加载就绪。
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mSplashAD != null) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        MediationConstant.AdIsReadyStatus adIsReadyStatus = null;
        try {
            // The caller blocks at most 500 ms for the pool-thread check; a timeout or exception
            // falls through to not ready.
            adIsReadyStatus = future.get(500, TimeUnit.MILLISECONDS);
            if (adIsReadyStatus != null) {
                return adIsReadyStatus;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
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

        // Once cleared, readiness reports not ready and showAd renders nothing.
        mSplashAD = null ;
    }

    public boolean isBidding() {
        // A bidding type of 1 makes load report the clamped eCPM with its success.
        return getBiddingType() == 1;
    }

}
