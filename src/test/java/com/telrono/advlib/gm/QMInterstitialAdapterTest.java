/*
 * Checks that QMInterstitialAdapter loads without a price and shows through the main looper. It
 * checks that clicks and closes come back as interstitial calls. It checks that a show before any
 * load records nothing. It checks that a failure with no message, or with no request object, is
 * reported as 40000 "no ad".
 */
package com.telrono.advlib.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QMInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void loadsShowsOnTheUiThreadAndForwardsClickAndClose() throws Exception {
        Host.init();
        MultiAdObject ad = Host.serve("interstitial-1", 2, "Interstitial", 8);
        QMInterstitialAdapter interstitial = new QMInterstitialAdapter();

        interstitial.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("interstitial-1"));
        Host.await(interstitial, "callLoadSuccess");
        interstitial.showAd(activity);
        // The show is recorded only after the main looper runs the task the pool posted.
        Host.await(interstitial, "callInterstitialShow");
        ad.interactionListener.onAdClick();
        ad.interactionListener.onAdClose(new Bundle());

        // Bidding type was never set, so callLoadSuccess carries no price.
        assertEquals(Arrays.asList("callLoadSuccess()", "callInterstitialShow()", "callInterstitialAdClick()",
                "callInterstitialClosed()"), interstitial.calls);
    }

    @Test
    public void showBeforeALoadDoesNothingAndAFailureWithoutMessageOrRequestIsNoAd() throws Exception {
        Host.init();
        // A null message is reported as "no ad", and the code is 40000 here, not the banner's
        // 9999.
        AiClkAdManager.getInstance().serveFailure("interstitial-none", null);
        QMInterstitialAdapter interstitial = new QMInterstitialAdapter();

        // showAd is asynchronous, so settle gives the pool and the looper time before the test
        // checks that nothing was recorded.
        interstitial.showAd(activity);
        Host.settle();
        assertTrue(interstitial.calls.isEmpty());
        interstitial.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("interstitial-none"));
        Host.await(interstitial, "callLoadFail");

        assertEquals(Arrays.asList("callLoadFail(40000, no ad)"), interstitial.calls);
        assertEquals(Arrays.asList("callLoadFail(40000, no ad)"), Host.loadWithoutRequest(new QMInterstitialAdapter()));
    }
}
