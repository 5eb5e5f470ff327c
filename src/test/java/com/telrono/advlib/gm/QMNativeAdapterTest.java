/*
 * Checks QMNativeAdapter and its two ad kinds. Unlike the other adapters, its load answers before
 * returning, so nothing is awaited. setNativeAd(true) gives a self-rendered QMNativeAd, and false
 * gives a QMExpressAd that must be rendered before it has a view. Both kinds build a material map
 * from the served ad's fields. The last test walks that mapping, including the unmapped cases.
 */
package com.telrono.advlib.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.core.AppInformation;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QMNativeAdapterTest {

    /**
     * Serves to "native-1" with ecpm -2.0. The materialType argument chooses the adImageMode, and
     * the other fields fill the material.
     */
    private static MultiAdObject videoAd(int materialType) {
        MultiAdObject ad = Host.serve("native-1", 3, "Native title", -2.0);
        ad.desc = "Native description";
        ad.appLogoUrl = "logo";
        ad.imageUrls = Arrays.asList("img1", "img2");
        ad.mediaSize = new Pair<>(640, 360);
        ad.appName = "Game";
        ad.appPackageName = "com.example.game";
        ad.appInformation = new AppInformation("Dev", "perm", "privacy", "2.1", "desc");
        ad.materialType = materialType;
        ad.interactionType = 2;
        return ad;
    }

    private static MediationCustomNativeAd load(boolean nativeAd, int biddingType) {
        QMNativeAdapter loader = new QMNativeAdapter();
        loader.setNativeAd(nativeAd);
        loader.setBiddingType(biddingType);
        loader.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("native-1"));
        // One served ad gives one native ad, and callLoadSuccess carries the list's own string
        // form.
        assertEquals(1, loader.nativeAds.size());
        assertEquals("callLoadSuccess(" + loader.nativeAds + ")", loader.calls.get(0));
        return loader.nativeAds.get(0);
    }

    /**
     * Six video events are fired, but only start, pause, resume and completed are expected to be
     * recorded; ready and stop leave nothing.
     */
    private static void playVideo(MultiAdObject ad) {
        ad.mediaStateListener.onVideoReady();
        ad.mediaStateListener.onVideoStart();
        ad.mediaStateListener.onVideoPause();
        ad.mediaStateListener.onVideoResume();
        ad.mediaStateListener.onVideoCompleted();
        ad.mediaStateListener.onVideoStop();
    }

    @Test
    public void selfRenderedAdCarriesTheMaterialAndForwardsEvents() throws Exception {
        Host.init();
        MultiAdObject ad = videoAd(4);
        MediationCustomNativeAd nativeAd = load(true, 1);
        assertTrue(nativeAd instanceof QMNativeAd);
        // Worked through: materialType 4 gives adImageMode 5, and interactionType 2 gives 4. ecpm
        // -2.0 with bidding type 1 gives biddingPrice 0.0. imageUrl is the first image, and the
        // width and height come from mediaSize 640x360.
        assertEquals("{expressAd=false, packageName=com.example.game, appInfo={appName=Game, authorName=Dev, "
                + "permissionsUrl=perm, privacyAgreement=privacy, versionName=2.1, functionDescUrl=desc}, "
                + "title=Native title, description=Native description, iconUrl=logo, imageUrl=img1, "
                + "imageWidth=640, imageHeight=360, imageList=[img1, img2], source=趣盟, adImageMode=5, "
                + "interactionType=4, biddingPrice=0.0}", nativeAd.material.toString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View click = new View(activity);
        View download = new View(activity);
        // The click list and the last list each hold one view, and the test expects a click on
        // either of them to be forwarded as callAdClick.
        nativeAd.registerView(activity, new FrameLayout(activity), Collections.singletonList(click),
                Collections.<View>emptyList(), Collections.singletonList(download), new MediationViewBinder());
        click.performClick();
        download.performClick();
        playVideo(ad);

        // callAdShow comes first, before any click, so the show is reported by the time
        // registerView returns.
        assertEquals(Arrays.asList("callAdShow()", "callAdClick()", "callAdClick()", "callVideoStart()",
                "callVideoPause()", "callVideoResume()", "callVideoCompleted()"), nativeAd.calls);
    }

    @Test
    public void expressAdRendersIntoANewViewAndForwardsEvents() throws Exception {
        Host.init();
        MultiAdObject ad = videoAd(9);
        MediationCustomNativeAd expressAd = load(false, 0);
        assertTrue(expressAd instanceof QMExpressAd);
        assertEquals(true, expressAd.material.get("expressAd"));
        // With bidding type 0, the material has no biddingPrice key at all.
        assertFalse(expressAd.material.containsKey("biddingPrice"));
        assertNull(expressAd.getExpressView());

        expressAd.render();
        LinearLayout view = (LinearLayout) expressAd.getExpressView();
        assertEquals("Native title", ((TextView) view.getChildAt(0)).getText().toString());
        view.getChildAt(0).performClick();
        playVideo(ad);

        assertEquals(Arrays.asList("callAdShow()", "callRenderSuccess(-1.0, -2.0)", "callAdClick()",
                "callVideoStart()", "callVideoPause()", "callVideoResume()", "callVideoCompleted()"), expressAd.calls);
    }

    @Test
    public void renderWithoutAContextFailsAndAFailedOrRequestlessLoadReports9999() throws Exception {
        Host.init();
        // A null context makes render fail with code 111. No view is created, and no show is
        // recorded.
        QMExpressAd expressAd = new QMExpressAd(null, videoAd(1));
        expressAd.render();
        assertEquals(Arrays.asList("callRenderFail(null, 111, render fail)"), expressAd.calls);
        assertNull(expressAd.getExpressView());

        QMNativeAdapter loader = new QMNativeAdapter();
        loader.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("native-none"));
        // An unserved slot fails at once, and the message names the ad type asked for and the
        // slot.
        assertEquals(Arrays.asList("callLoadFail(9999, no ad of type 3 for slot native-none)"), loader.calls);
        assertEquals(Arrays.asList("callLoadFail(9999, no ad)"), Host.loadWithoutRequest(new QMNativeAdapter()));
    }

    @Test
    public void setInfoMapsImageModesAndInteractionTypesAndLeavesMissingMaterialUnset() {
        // Pairs of served materialType and expected adImageMode: 9→15, 4→5, 2→3, 1→2.
        int[][] modes = {{9, 15}, {4, 5}, {2, 3}, {1, 2}};
        for (int[] mode : modes) {
            assertEquals(mode[1], new QMNativeAd(videoAd(mode[0])).material.get("adImageMode"));
        }
        MultiAdObject bare = new MultiAdObject(3, "Bare");
        // materialType 7 is not in the table, so adImageMode is left out. interactionType 1 maps
        // to 3.
        bare.materialType = 7;
        bare.interactionType = 1;
        // An empty image list gives an empty imageList but no imageUrl, and mediaSize is never
        // set, so no width appears either.
        bare.imageUrls = Collections.emptyList();
        Map<String, Object> material = new QMNativeAd(bare).material;
        assertFalse(material.containsKey("adImageMode"));
        assertEquals(3, material.get("interactionType"));
        assertFalse(material.containsKey("imageUrl"));
        assertEquals(Collections.emptyList(), material.get("imageList"));
        assertFalse(material.containsKey("imageWidth"));
        assertTrue(((MediationNativeAdAppInfo) material.get("appInfo")).info.isEmpty());

        bare.interactionType = 5;
        // An unmapped interactionType becomes -1. An unmapped materialType, by contrast, leaves
        // its key out.
        assertEquals(-1, new QMNativeAd(bare).material.get("interactionType"));
    }
}
