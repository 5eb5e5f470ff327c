/*
 * Plays GroMore's side for the tests: Host.serve puts an ad into the AiClkAdManager singleton,
 * init sets the SDK up, and await and settle turn the main looper so that work posted by
 * ThreadUtils gets to run. The singleton outlives each test, so every test calls init before
 * loading. loadWithoutRequest clears that setup again.
 */
package com.telrono.advlib.gm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomCalls;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.MultiAdObject;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** GroMore's part in the tests and the example: waits for the calls that the adapters make. */
final class Host {
    private Host() {
    }

    /** Runs the main looper until the adapter has made the call, for at most five seconds. */
    static void await(MediationCustomCalls adapter, String call) throws InterruptedException {
        // Each round turns the looper, then scans the calls, then sleeps 5 ms; after 5000 ms the
        // test fails. Pool threads may add calls during the scan, which the CopyOnWriteArrayList
        // in MediationCustomCalls allows.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            // Tasks that ThreadUtils posts to the main looper run only when the test thread idles
            // it here.
            shadowOf(Looper.getMainLooper()).idle();
            for (String made : adapter.calls) {
                // Matching on the prefix ignores the arguments, so "callLoad" also accepts both
                // callLoadSuccess and callLoadFail.
                if (made.startsWith(call)) {
                    return;
                }
            }
        }
        fail("no " + call + " in " + adapter.calls);
    }

    /** Gives the pool time to finish, then runs what it handed to the main looper. */
    static void settle() throws InterruptedException {
        // A fixed pause rather than a condition: settle is used where a test expects no new call,
        // so there is nothing to await.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the ad server: the slot serves this ad. */
    static MultiAdObject serve(String slotId, int adType, String title, double ecpm) {
        MultiAdObject ad = new MultiAdObject(adType, title);
        ad.ecpm = ecpm;
        // The adapter that loads this slot gets this very object, so a test can later fire the
        // listeners the adapter sets on it.
        AiClkAdManager.getInstance().serve(slotId, ad);
        return ad;
    }

    static QMCustomerConfig init(Map<String, Object> map) throws InterruptedException {
        QMCustomerConfig config = new QMCustomerConfig();
        // Uses the application context rather than an activity.
        config.initializeADN(RuntimeEnvironment.getApplication(), new MediationCustomInitConfig(), map);
        await(config, "callInitSuccess");
        return config;
    }

    static QMCustomerConfig init() throws InterruptedException {
        return init(Collections.<String, Object>emptyMap());
    }

    /** Loads while the SDK is not set up and hands out no request object; the next test inits again. */
    static List<String> loadWithoutRequest(MediationCustomLoader loader) throws InterruptedException {
        // With init(null), the manager hands out no request object. Banner and native adapters
        // then answer 9999 "no ad", and the others answer 40000 "no ad", as their tests expect.
        AiClkAdManager.getInstance().init(null);
        loader.load(RuntimeEnvironment.getApplication(), new AdSlot(0, ""), new MediationCustomServiceConfig("any"));
        await(loader, "callLoadFail");
        return loader.calls;
    }
}
