/*
 * Checks that QMSplashAdapter reports a bidding price and shows only when the main looper runs. It
 * checks that the container is emptied before the ad view goes in. It checks that click, skip and
 * time over come back as clicked, skip and dismiss. It checks that nothing happens after
 * onDestroy.
 */
package com.telrono.advlib.gm;

import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QMSplashAdapterTest {

    @Test
    public void loadsShowsInTheEmptiedContainerAndForwardsClickSkipAndTimeOverAsDismiss() throws Exception {
        Host.init();
        MultiAdObject ad = Host.serve("splash-1", 6, "Splash", 12.5);
        QMSplashAdapter splash = new QMSplashAdapter();
        splash.setBiddingType(1);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        // A view is placed in the container beforehand, so the test can see that showing removes
        // it.
        container.addView(new View(RuntimeEnvironment.getApplication()));

        splash.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("splash-1"));
        Host.await(splash, "callLoadSuccess");
        assertEquals(AD_IS_READY, splash.isReadyCondition());
        splash.showAd(container);
        Thread.sleep(300);
        // Without the main looper being turned, only callLoadSuccess is present after 300 ms.
        assertEquals("shown only once the main thread runs", 1, splash.calls.size());
        Host.await(splash, "callSplashAdShow");
        // The earlier child is gone, and only the ad view remains.
        assertEquals(1, container.getChildCount());
        assertEquals("Splash", ((TextView) container.getChildAt(0)).getText().toString());
        container.getChildAt(0).performClick();
        ad.splashEventListener.onObSkip();
        // Time over is recorded as callSplashAdDismiss.
        ad.splashEventListener.onObTimeOver();
        splash.onDestroy();
        // After onDestroy, this show must record nothing, which settle gives time to prove.
        splash.showAd(container);
        Host.settle();

        assertEquals(AD_IS_NOT_READY, splash.isReadyCondition());
        // 12.5 is the served ecpm, passed through because bidding type is 1.
        assertEquals(Arrays.asList("callLoadSuccess(12.5)", "callSplashAdShow()", "callSplashAdClicked()",
                "callSplashAdSkip()", "callSplashAdDismiss()"), splash.calls);
        assertEquals(Arrays.asList("callLoadFail(40000, no ad)"), Host.loadWithoutRequest(new QMSplashAdapter()));
    }
}
