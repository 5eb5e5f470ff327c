/*
 * Checks QMBannerAdapter against the host. A bidding load reports a negative ecpm as price 0.0.
 * The title click and state events 1 and 2 leave show, click and closed in that order. A served
 * failure, or a missing request object, ends in callLoadFail with code 9999.
 */
package com.telrono.advlib.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QMBannerAdapterTest {

    @Test
    public void loadsBindsAndForwardsClickExposureAndClose() throws Exception {
        Host.init();
        MultiAdObject ad = Host.serve("banner-1", 3, "Banner title", -3.5);
        QMBannerAdapter banner = new QMBannerAdapter();
        banner.setBiddingType(1);
        // No view exists before a load succeeds.
        assertNull(banner.getAdView());

        banner.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("banner-1"));
        // The load answers from the pool, so the test waits instead of asserting at once.
        Host.await(banner, "callLoadSuccess");
        LinearLayout view = (LinearLayout) banner.getAdView();
        TextView title = (TextView) view.getChildAt(0);
        title.performClick();
        ad.stateListener.onAdEvent(1, new Bundle());
        ad.stateListener.onAdEvent(2, new Bundle());

        assertEquals("Banner title", title.getText().toString());
        // "0.0" comes from ecpm -3.5 under bidding type 1: a negative price is reported as zero.
        assertEquals(Arrays.asList("callLoadSuccess(0.0)", "callBannerAdShow()", "callBannerAdClick()",
                "callBannerAdClosed()"), banner.calls);
    }

    @Test
    public void aFailedLoadReports9999WithTheMessageAndSoDoesAMissingRequest() throws Exception {
        Host.init();
        // The slot answers with an error whose message "no fill" is passed through unchanged.
        AiClkAdManager.getInstance().serveFailure("banner-failing", "no fill");
        QMBannerAdapter banner = new QMBannerAdapter();

        banner.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("banner-failing"));
        Host.await(banner, "callLoadFail");

        assertEquals(Arrays.asList("callLoadFail(9999, no fill)"), banner.calls);
        assertNull(banner.getAdView());
        // A missing request object gives the same code 9999, with "no ad" as the message.
        assertEquals(Arrays.asList("callLoadFail(9999, no ad)"), Host.loadWithoutRequest(new QMBannerAdapter()));
    }
}
