/*
 * Checks that QMRewardVideoAdapter is ready only between a successful load and onDestroy. Each
 * reward listener event maps to one call, in order. The reward verify call carries the AdSlot's
 * amount and name. A missing request object fails with 40000 "no ad".
 */
package com.telrono.advlib.gm;

import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QMRewardVideoAdapterTest {

    @Test
    public void loadsShowsAndForwardsEveryEventWithTheSlotsReward() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host.init();
        MultiAdObject ad = Host.serve("reward-1", 4, "Reward video", 0);
        QMRewardVideoAdapter reward = new QMRewardVideoAdapter();
        // Not ready before any load.
        assertEquals(AD_IS_NOT_READY, reward.isReadyCondition());

        // Reward amount 10 and name "coins" come back in callRewardVideoRewardVerify as 10.0 and
        // coins.
        reward.load(RuntimeEnvironment.getApplication(), new AdSlot(10, "coins"), new MediationCustomServiceConfig("reward-1"));
        Host.await(reward, "callLoadSuccess");
        assertEquals(AD_IS_READY, reward.isReadyCondition());
        reward.showAd(activity);
        // This is the listener the adapter set on the served ad during showAd.
        AdRequestParam.ADRewardVideoListener user = ad.rewardVideoListener;
        user.onAdClick(new Bundle());
        user.onReward(new Bundle());
        user.onVideoComplete(new Bundle());
        user.onVideoError(new Bundle());
        user.onSkippedVideo(new Bundle());
        user.onAdClose(new Bundle());
        // After onDestroy the adapter is no longer ready, and a further showAd records nothing.
        reward.onDestroy();
        reward.showAd(activity);

        assertEquals(AD_IS_NOT_READY, reward.isReadyCondition());
        // The show is recorded with no wait on the main looper, unlike the interstitial and splash
        // shows.
        assertEquals(Arrays.asList("callLoadSuccess()", "callRewardVideoAdShow()", "callRewardVideoAdClick()",
                "callRewardVideoRewardVerify(true, 10.0, coins)", "callRewardVideoComplete()",
                "callRewardVideoError()", "callRewardVideoSkippedVideo()", "callRewardVideoAdClosed()"), reward.calls);
        assertEquals(Arrays.asList("callLoadFail(40000, no ad)"), Host.loadWithoutRequest(new QMRewardVideoAdapter()));
    }
}
