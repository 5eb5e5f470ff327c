/*
 * Connects a mediation framework's custom reward-video slot to the ad network reached through
 * AiClkAdManager. load builds and sends the request on a worker thread. Its listener stores the
 * returned ad object in a volatile field and reports success or failure to the base class, with
 * the eCPM price only when bidding. showAd plays that stored ad and passes each playback event to
 * the matching base-class callback, while isReadyCondition checks the same field and onDestroy
 * clears it. The AdSlot kept by load supplies the reward amount and name when a reward fires.
 */
package com.telrono.advlib.gm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 激励视频加载器。
 */
public class QMRewardVideoAdapter extends MediationCustomRewardVideoLoader {

    private static final String TAG = "GMAdLoadManager_QMCustomerRewardAdapter";
    /**
     * Volatile because the load callback writes it on a pool thread, while showAd,
     * isReadyCondition and onDestroy read or clear it from other threads.
     */
    private volatile IMultiAdObject mRewardVideoAD;
    /**
     * Set at the start of load and read only by the reward item in showAd; if it is still null
     * there, the reward reports amount 0 and name "".
     */
    private AdSlot adSlot;

    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        this.adSlot = adSlot;
        // Load returns at once; its outcome reaches the mediation layer only later, through
        // callLoadSuccess or callLoadFail from the listener below.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                AdRequestParam adRequestParam = new AdRequestParam.Builder().adslotID(serviceConfig.getADNNetworkSlotId())
                        .adType(4).adLoadListener(new AdRequestParam.ADLoadListener() {
                            @Override
                            public void onADLoaded(IMultiAdObject iMultiAdObject) {
                                if (iMultiAdObject != null) {
                                    mRewardVideoAD = iMultiAdObject;
                                    // In bidding mode the success call carries the ad's eCPM as
                                    // its price; otherwise success is reported without a price.
                                    if (isBidding()) {
                                        double price = mRewardVideoAD.getECPM();
                                        // Negative prices are clamped, so an eCPM of -1.5 is
                                        // reported as 0 while 12.0 passes unchanged.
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
                                // Both branches use code 40000, and a null message is replaced
                                // with "no ad" so the failure always carries text.
                                if (message != null) {
                                    callLoadFail(40000, message);
                                } else {
                                    callLoadFail(40000, "no ad");
                                }

                            }
                        }).build();

                IMultiAdRequest  adRequest = AiClkAdManager.getInstance().createAdRequest();
                // When no request object is returned, nothing is sent and the load fails with
                // 40000.
                if (adRequest != null) {
                    adRequest.invokeADV(adRequestParam);
                } else {
                    callLoadFail(40000, "no ad");
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // If nothing has loaded yet, or onDestroy has cleared the ad, the call does nothing and no
        // show or error callback fires.
        if (mRewardVideoAD != null) {
            mRewardVideoAD.showRewardVideo(activity, new AdRequestParam.ADRewardVideoListener() {
                @Override
                public void onAdShow(Bundle bundle) {
                    callRewardVideoAdShow();
                }

                @Override
                public void onAdClick(Bundle bundle) {
                    callRewardVideoAdClick();
                }

                @Override
                public void onAdClose(Bundle bundle) {
                    callRewardVideoAdClosed();
                }

                @Override
                public void onVideoComplete(Bundle bundle) {
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoError(Bundle bundle) {
                    callRewardVideoError();
                }

                @Override
                public void onReward(Bundle bundle) {
                    // The reward is always reported as verified, and its amount and name come from
                    // the AdSlot given to load, not from the event bundle.
                    callRewardVideoRewardVerify(new MediationRewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public float getAmount() {
                            if (adSlot != null) return adSlot.getRewardAmount();
                            return 0;
                        }
                        @Override
                        public String getRewardName() {
                            if (adSlot != null) return adSlot.getRewardName();
                            return "";
                        }
                        @Override
                        public Map<String, Object> getCustomData() { return null; }
                    });
                }

                @Override
                public void onSkippedVideo(Bundle bundle) {
                    callRewardVideoSkippedVideo();
                }
            });
        }
    }


    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The field is read on a pool thread while this caller blocks for the result.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (mRewardVideoAD != null) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        MediationConstant.AdIsReadyStatus adIsReadyStatus = null;
        try {
            // The wait is capped at 500 ms, and a timeout, interruption or exception thrown by the
            // task ends in the catch. In that case the method returns not ready even if an ad is
            // loaded.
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

        // After this, isReadyCondition reports not ready and showAd does nothing until a later
        // load stores a new ad.
        mRewardVideoAD = null ;
    }

    public boolean isBidding() {
        // Bidding means the base class's bidding type equals 1, and this choice decides whether
        // load success is reported with a price.
        return getBiddingType() == 1;
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, loseReason, extra);
    }

}
