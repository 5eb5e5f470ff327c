/*
 * Fills a GroMore custom native ad from a loaded Telrono ad object in one static call, which the
 * native and express wrappers make from their constructors. App details go into a fresh
 * MediationNativeAdAppInfo. Text, icon, images and media size are copied directly. The material
 * and interaction types are then translated into GroMore codes.
 */
package com.telrono.advlib.gm;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.telrono.advlib.core.AppInformation;
import com.telrono.advlib.core.IMultiAdObject;

/**
 * Copies fields from a loaded Telrono ad object onto a GroMore custom native ad. Both the native
 * and express wrappers use it, so they expose the same material.
 */
public class GroMoreUtils {

    public static void setInfo(MediationCustomNativeAd gmCustomNativeAd, IMultiAdObject iMultiAdObject) {
        AppInformation appInformation = iMultiAdObject.getAppInformation();
        // An app-info object is always attached to the ad. When getAppInformation returns null,
        // none of its setters are called, and that includes the app name, even though the name
        // comes from the ad object itself.
        MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
        if (appInformation != null) {
            appInfo.setAppName(iMultiAdObject.getAppName());
            appInfo.setAuthorName(appInformation.getDevelopers());
            appInfo.setPermissionsUrl(appInformation.getPermissionProtocolUrl());
            appInfo.setPrivacyAgreement(appInformation.getPrivacyProtocolUrl());
            appInfo.setVersionName(appInformation.getAppVersion());
            appInfo.setFunctionDescUrl(appInformation.getFunctionDescUrl());
        }
        gmCustomNativeAd.setPackageName(iMultiAdObject.getAppPackageName());
        gmCustomNativeAd.setNativeAdAppInfo(appInfo);
        gmCustomNativeAd.setTitle(iMultiAdObject.getTitle());
        gmCustomNativeAd.setDescription(iMultiAdObject.getDesc());
        gmCustomNativeAd.setIconUrl(iMultiAdObject.getAppLogoUrl());
        // The main image is the first URL in the list. A null or empty list leaves the image URL
        // unset, while setImageList below still receives that list as it is.
        if (iMultiAdObject.getImageUrls() != null && iMultiAdObject.getImageUrls().size() > 0) {
            gmCustomNativeAd.setImageUrl(iMultiAdObject.getImageUrls().get(0));
        }
        // Width comes from the pair's first value and height from its second. A null pair leaves
        // both unset.
        Pair<Integer, Integer> pair = iMultiAdObject.getMediaSize();
        if (pair != null) {
            gmCustomNativeAd.setImageWidth(pair.first);
            gmCustomNativeAd.setImageHeight(pair.second);
        }

        gmCustomNativeAd.setImageList(iMultiAdObject.getImageUrls());

        // The source label is a fixed string, the same for every ad.
        gmCustomNativeAd.setSource("趣盟");
        // map the Telrono material type to the GroMore image mode
        if (iMultiAdObject.getMaterialType() == 9) {
            // Only types 9, 4, 2 and 1 match a branch; for example, type 4 becomes mode 5. Any
            // other type leaves the image mode unset.
            gmCustomNativeAd.setAdImageMode(15);
        } else if (iMultiAdObject.getMaterialType() == 4) {
            gmCustomNativeAd.setAdImageMode(5);
        } else if (iMultiAdObject.getMaterialType() == 2) {
            gmCustomNativeAd.setAdImageMode(3);
        } else if (iMultiAdObject.getMaterialType() == 1) {
            gmCustomNativeAd.setAdImageMode(2);
        }

        // map the Telrono interaction type to the GroMore interaction type
        if (iMultiAdObject.getInteractionType() == 2) {
            // Unlike the image mode, the interaction type is always set: 2 becomes 4, 1 becomes 3,
            // and any other value becomes -1.
            gmCustomNativeAd.setInteractionType(4);
        } else if (iMultiAdObject.getInteractionType() == 1) {
            gmCustomNativeAd.setInteractionType(3);
        } else {
            gmCustomNativeAd.setInteractionType(-1);
        }
    }

}
