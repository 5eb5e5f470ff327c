/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.api;

import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdRequest;
import com.telrono.advlib.core.MultiAdObject;
import com.telrono.advlib.core.QMConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Also plays the ad server: a caller gives it the ad of a slot ID, or the failure it answers with.
 */
public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    private final Map<String, MultiAdObject> ads = Collections.synchronizedMap(new HashMap<String, MultiAdObject>());
    private final Map<String, String> failures = Collections.synchronizedMap(new HashMap<String, String>());
    private volatile QMConfig config;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public static String getSdkVersion() {
        return "1.0.0-stand-in";
    }

    public void init(QMConfig config) {
        this.config = config;
    }

    public QMConfig getConfig() {
        return config;
    }

    public void serve(String slotId, MultiAdObject ad) {
        ads.put(slotId, ad);
    }

    public void serveFailure(String slotId, String message) {
        failures.put(slotId, message);
    }

    /** Null before init. */
    public IMultiAdRequest createAdRequest() {
        if (config == null) {
            return null;
        }
        return new IMultiAdRequest() {
            @Override
            public void invokeADV(AdRequestParam param) {
                String slotId = param.getAdslotID();
                MultiAdObject ad = ads.get(slotId);
                if (failures.containsKey(slotId)) {
                    param.getAdLoadListener().onAdFailed(failures.get(slotId));
                } else if (ad == null || ad.adType != param.getAdType()) {
                    param.getAdLoadListener().onAdFailed("no ad of type " + param.getAdType() + " for slot " + slotId);
                } else {
                    param.getAdLoadListener().onADLoaded(ad);
                }
            }
        };
    }
}
