/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomCalls;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the material the adapter sets, by name, for the host to read back. */
public abstract class MediationCustomNativeAd extends MediationCustomCalls {
    public final Map<String, Object> material = new LinkedHashMap<>();

    public void setExpressAd(boolean expressAd) { material.put("expressAd", expressAd); }
    public void setPackageName(String packageName) { material.put("packageName", packageName); }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo appInfo) { material.put("appInfo", appInfo); }
    public void setTitle(String title) { material.put("title", title); }
    public void setDescription(String description) { material.put("description", description); }
    public void setIconUrl(String iconUrl) { material.put("iconUrl", iconUrl); }
    public void setImageUrl(String imageUrl) { material.put("imageUrl", imageUrl); }
    public void setImageWidth(int width) { material.put("imageWidth", width); }
    public void setImageHeight(int height) { material.put("imageHeight", height); }
    public void setImageList(List<String> images) { material.put("imageList", images); }
    public void setSource(String source) { material.put("source", source); }
    public void setAdImageMode(int mode) { material.put("adImageMode", mode); }
    public void setInteractionType(int type) { material.put("interactionType", type); }
    public void setBiddingPrice(double price) { material.put("biddingPrice", price); }

    public boolean hasDislike() {
        return false;
    }

    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             List<View> directDownloadViews, MediationViewBinder viewBinder) {
    }

    public String getVideoUrl() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    /**
     * Only record here; the SDK reports these ad and video events to the host.
     */
    public void callAdClick() { record("callAdClick"); }
    public void callAdShow() { record("callAdShow"); }
    public void callVideoStart() { record("callVideoStart"); }
    public void callVideoPause() { record("callVideoPause"); }
    public void callVideoResume() { record("callVideoResume"); }
    public void callVideoCompleted() { record("callVideoCompleted"); }

    public void callRenderSuccess(float width, float height) {
        record("callRenderSuccess", width, height);
    }

    public void callRenderFail(View view, int code, String message) {
        record("callRenderFail", view, code, message);
    }
}
