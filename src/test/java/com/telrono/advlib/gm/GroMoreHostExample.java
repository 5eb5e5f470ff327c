/*
 * Runs every adapter once, end to end, under Robolectric and prints the calls each one records. It
 * asserts nothing beyond Host.await failing when an awaited call never comes. Order matters: each
 * slot's ad is first served into the AiClkAdManager singleton, then QMCustomerConfig initialises
 * the SDK, and only then are the adapters loaded, since they ask the manager for their slot's ad.
 * The ads kept from Host.serve are the same objects the adapters set their listeners on, so
 * calling those listeners plays the SDK's side of a show, click, skip or close. The last load uses
 * a slot nothing was served to, so the failure path prints too.
 */
package com.telrono.advlib.gm;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomCalls;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.core.AppInformation;
import com.telrono.advlib.core.MultiAdObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: plays GroMore's part, loading each adapter by class name and driving it against the
 * stand-ins in stubs/, and prints every call the adapters make. Run with
 * mvn test -Dtest=GroMoreHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GroMoreHostExample {
    /**
     * Built and set up to a running activity once per test instance, and shared by every load and
     * show below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Only the reward video adapter reads these: its reward verify call should carry 20.0 and
     * "gold coins", as the reward test shows with 10 and "coins".
     */
    private final AdSlot adSlot = new AdSlot(20, "gold coins");

    /** Loads the adapter as GroMore does, by class name, and waits for its answer. */
    @SuppressWarnings("unchecked")
    private <T extends MediationCustomLoader> T loadAdapter(String className, String slotId, int biddingType)
            throws Exception {
        // Reflection needs a public no-argument constructor; a missing class or constructor throws
        // and fails the run.
        T adapter = (T) Class.forName(className).newInstance();
        // Must come before load: with type 1 the banner and splash report the ecpm in
        // callLoadSuccess, while with 0 they report no price.
        adapter.setBiddingType(biddingType);
        adapter.load(activity, adSlot, new MediationCustomServiceConfig(slotId));
        // The prefix "callLoad" matches both callLoadSuccess and callLoadFail, so this returns on
        // either answer; the empty-slot load at the end relies on that.
        Host.await(adapter, "callLoad");
        return adapter;
    }

    private static void print(String what, MediationCustomCalls adapter) {
        System.out.println(what + ":");
        for (String call : adapter.calls) {
            System.out.println("    " + call);
        }
    }

    @Test
    public void run() throws Exception {
        // Each slot is given the ad type its adapter asks for; the banner's return value is not
        // kept because none of its listeners are fired by hand.
        Host.serve("banner-slot", 3, "Banner: Telrono Racing", 35.5);
        MultiAdObject interstitial = Host.serve("interstitial-slot", 2, "Interstitial: Puzzle Land", 18);
        // A negative ecpm: with bidding type 1 the native test expects the material's biddingPrice
        // to come out as 0.0 for such a value.
        MultiAdObject nativeAd = Host.serve("native-slot", 3, "Native: Farm Story", -1.5);
        nativeAd.desc = "Grow your own farm";
        // Every field set here lands in the self-rendered ad's material map printed below. By the
        // native test's table, materialType 4 becomes adImageMode 5 and interactionType 2 becomes
        // 4.
        nativeAd.appLogoUrl = "https://ads.example/farm/logo.png";
        nativeAd.imageUrls = Arrays.asList("https://ads.example/farm/1.jpg", "https://ads.example/farm/2.jpg");
        nativeAd.mediaSize = new Pair<>(1280, 720);
        nativeAd.appName = "Farm Story";
        nativeAd.appPackageName = "com.example.farm";
        nativeAd.appInformation = new AppInformation("Farm Studio", "https://ads.example/farm/permissions",
                "https://ads.example/farm/privacy", "3.2.0", "https://ads.example/farm/functions");
        nativeAd.materialType = 4;
        nativeAd.interactionType = 2;
        MultiAdObject reward = Host.serve("reward-slot", 4, "Reward: Space Miner", 42);
        MultiAdObject splash = Host.serve("splash-slot", 6, "Splash: Morning News", 9);

        Map<String, Object> initMap = new HashMap<>();
        initMap.put(QMCustomerConfig.MEDIA_OAID, "oaid-1234");
        // With false here, the custom control refuses the Android ID, as QMCustomerConfigTest
        // checks.
        initMap.put(QMCustomerConfig.MEDIA_IS_CAN_ANDROID_ID, false);
        QMCustomerConfig init = (QMCustomerConfig) Class.forName("com.telrono.advlib.gm.QMCustomerConfig").newInstance();
        System.out.println("Telrono SDK version: " + init.getNetworkSdkVersion());
        init.initializeADN(activity, new MediationCustomInitConfig(), initMap);
        // Initialisation reports success asynchronously, so the adapters below must wait for it
        // first.
        Host.await(init, "callInitSuccess");
        print("init", init);

        QMBannerAdapter bannerAdapter = loadAdapter("com.telrono.advlib.gm.QMBannerAdapter", "banner-slot", 1);
        ViewGroup bannerView = (ViewGroup) bannerAdapter.getAdView();
        // The banner view's first child is the title view, and clicking it should record
        // callBannerAdClick.
        bannerView.getChildAt(0).performClick();
        print("banner (bidding)", bannerAdapter);

        QMInterstitialAdapter interstitialAdapter =
                loadAdapter("com.telrono.advlib.gm.QMInterstitialAdapter", "interstitial-slot", 0);
        // showAd goes through ThreadUtils to the main looper, so the show is recorded only once
        // Host.await turns that looper.
        interstitialAdapter.showAd(activity);
        Host.await(interstitialAdapter, "callInterstitialShow");
        // Fires the listener the adapter set on the served ad, as the SDK would on a click.
        interstitial.interactionListener.onAdClick();
        print("interstitial", interstitialAdapter);

        // Built directly rather than by loadAdapter, because the native load answers before it
        // returns, so there is no call to await. setNativeAd(true) asks for the self-rendered
        // QMNativeAd rather than an express ad.
        QMNativeAdapter nativeAdapter = new QMNativeAdapter();
        nativeAdapter.setNativeAd(true);
        nativeAdapter.setBiddingType(1);
        nativeAdapter.load(activity, adSlot, new MediationCustomServiceConfig("native-slot"));
        // nativeAds holds the ads handed to callLoadSuccess; one served ad gives one entry.
        MediationCustomNativeAd selfRendered = nativeAdapter.nativeAds.get(0);
        View click = new View(activity);
        // Only the single click view is wired here; the two further view lists are passed as null.
        selfRendered.registerView(activity, new FrameLayout(activity), Collections.singletonList(click),
                null, null, new MediationViewBinder());
        click.performClick();
        // Forwarded as callVideoStart on the native ad itself, not on the adapter, so it appears
        // under "its ad".
        nativeAd.mediaStateListener.onVideoStart();
        print("native, self-rendered (bidding)", nativeAdapter);
        print("  its ad", selfRendered);
        System.out.println("    material: " + selfRendered.material);

        QMNativeAdapter expressAdapter = new QMNativeAdapter();
        // Neither setNativeAd nor setBiddingType is called, so this gives an express ad whose
        // material has no biddingPrice, as the native test checks for type 0.
        expressAdapter.load(activity, adSlot, new MediationCustomServiceConfig("native-slot"));
        MediationCustomNativeAd express = expressAdapter.nativeAds.get(0);
        // The express view does not exist until render builds it; getExpressView is null before
        // this.
        express.render();
        ((ViewGroup) express.getExpressView()).getChildAt(0).performClick();
        print("native, express", expressAdapter);
        print("  its ad", express);
        System.out.println("    material: " + express.material);

        QMRewardVideoAdapter rewardAdapter =
                loadAdapter("com.telrono.advlib.gm.QMRewardVideoAdapter", "reward-slot", 0);
        // Expected to print AD_IS_READY here, since the load above succeeded.
        System.out.println("reward video ready: " + rewardAdapter.isReadyCondition());
        rewardAdapter.showAd(activity);
        // These listener methods get null bundles here, where the reward test passes empty ones.
        reward.rewardVideoListener.onAdClick(null);
        reward.rewardVideoListener.onReward(null);
        reward.rewardVideoListener.onVideoComplete(null);
        reward.rewardVideoListener.onAdClose(null);
        print("reward video", rewardAdapter);

        QMSplashAdapter splashAdapter = loadAdapter("com.telrono.advlib.gm.QMSplashAdapter", "splash-slot", 0);
        FrameLayout container = new FrameLayout(activity);
        // The adapter empties the container and adds its view on the main thread, hence the wait
        // before touching child 0.
        splashAdapter.showAd(container);
        Host.await(splashAdapter, "callSplashAdShow");
        container.getChildAt(0).performClick();
        // A skip is forwarded as callSplashAdSkip; the splash test shows time over becoming
        // callSplashAdDismiss.
        splash.splashEventListener.onObSkip();
        print("splash", splashAdapter);

        // "empty-slot" was never served, so this load ends in callLoadFail and the printout shows
        // the failure code and message.
        print("banner from an empty slot", loadAdapter("com.telrono.advlib.gm.QMBannerAdapter", "empty-slot", 0));
    }
}
