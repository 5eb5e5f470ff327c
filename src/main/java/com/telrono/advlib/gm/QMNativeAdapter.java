/*
 * Requests a Telrono ad of type 3 directly on the calling thread, unlike the banner and
 * interstitial loaders, and reports it to GroMore as a list. isNativeAd picks the wrapper:
 * QMNativeAd when it is true, otherwise QMExpressAd built with the load context. Under bidding,
 * each wrapper carries the eCPM as its own bidding price. Failures use code 9999.
 */
package com.telrono.advlib.gm;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdObject;
import com.telrono.advlib.core.IMultiAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Native loader that wraps each loaded Telrono ad as a self-rendered or express ad, chosen by
 * isNativeAd.
 */
public class QMNativeAdapter extends MediationCustomNativeLoader {

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        AdRequestParam adRequestParam = new AdRequestParam.Builder()
                .adslotID(mediationCustomServiceConfig.getADNNetworkSlotId())//广告位ID
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject iMultiAdObject) {
                        // Each load callback delivers one ad, so the list holds exactly one
                        // wrapper.
                        List<MediationCustomNativeAd> gmNativeAds = new ArrayList<>();
                        if (isNativeAd()) {
                            QMNativeAd gmCustomNativeAd = new QMNativeAd(iMultiAdObject);
                            // The eCPM is set as the bidding price, with negative values clamped
                            // to 0.
                            if (isBidding()) {
                                gmCustomNativeAd.setBiddingPrice(Math.max(iMultiAdObject.getECPM(), 0));
                            }
                            gmNativeAds.add(gmCustomNativeAd);
                        } else {
                            QMExpressAd gmCustomNativeAd = new QMExpressAd(context, iMultiAdObject);
                            if (isBidding()) {
                                // Same price rule as the native branch. For example, an eCPM of -5
                                // becomes 0, while 12.5 stays 12.5.
                                gmCustomNativeAd.setBiddingPrice(Math.max(iMultiAdObject.getECPM(), 0));
                            }
                            gmNativeAds.add(gmCustomNativeAd);
                        }
                        // The price travels on the ad itself, so success is reported with the list
                        // alone, not with a price argument as in the banner loader.
                        callLoadSuccess(gmNativeAds);
                    }

                    @Override
                    public void onAdFailed(String message) {
                        // The SDK's message is passed on unchanged, with code 9999.
                        callLoadFail(9999, message);
                    }
                }).build();
        IMultiAdRequest multiAdRequest = AiClkAdManager.getInstance().createAdRequest();
        if (multiAdRequest != null) {
            multiAdRequest.invokeADV(adRequestParam);
        } else {
            // When no request object is returned, the load fails with the same code and the text
            // "no ad".
            callLoadFail(9999, "no ad");
        }
    }

    /**
     * True when GroMore's bidding type is 1; this decides whether each wrapper gets a bidding
     * price.
     */
    public boolean isBidding() {
        return getBiddingType() == 1;
    }
}
