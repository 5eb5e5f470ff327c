/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extra) {
    }

    /**
     * Only record here; the SDK reports these video events to the host.
     */
    public void callRewardVideoAdShow() { record("callRewardVideoAdShow"); }
    public void callRewardVideoAdClick() { record("callRewardVideoAdClick"); }
    public void callRewardVideoAdClosed() { record("callRewardVideoAdClosed"); }
    public void callRewardVideoComplete() { record("callRewardVideoComplete"); }
    public void callRewardVideoError() { record("callRewardVideoError"); }
    public void callRewardVideoSkippedVideo() { record("callRewardVideoSkippedVideo"); }

    /**
     * Records only the flag, amount and name here; the SDK passes the host the item itself.
     */
    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        record("callRewardVideoRewardVerify", item.rewardVerify(), item.getAmount(), item.getRewardName());
    }
}
