/*
 * Wraps a loaded Telrono ad as a self-rendered GroMore native ad, where the host app lays out the
 * views. The constructor copies the material through GroMoreUtils. registerView then forwards
 * playback events for video material types and hands the host's container and view lists to the
 * SDK, so clicks and exposures reach GroMore. No video URL is offered.
 */
package com.telrono.advlib.gm;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.telrono.advlib.core.IMultiAdObject;

import java.util.List;

public class QMNativeAd extends MediationCustomNativeAd{
    private static final String TAG = QMNativeAd.class.getSimpleName();
    private IMultiAdObject iMultiAdObject;

    public QMNativeAd(IMultiAdObject iMultiAdObject) {
        super();
        this.iMultiAdObject = iMultiAdObject;
        // Marked non-express, so the host draws the copied material itself.
        setExpressAd(false);
        GroMoreUtils.setInfo(this, iMultiAdObject);
    }


    @Override
    public void registerView(Activity activity, ViewGroup viewGroup, List<View> clickViews,
                             List<View> creativeViews, List<View> directDownloadViews,
                             MediationViewBinder mediationViewBinder) {
        // Without an ad or a container, nothing is registered and no events are reported.
        if (iMultiAdObject == null || viewGroup == null) return;
        // video material types
        if (iMultiAdObject.getMaterialType() == 4 ||
                iMultiAdObject.getMaterialType() == 9) {
            // For material types 4 and 9, start, pause, resume and completion are forwarded, but
            // ready and stop are not. Unlike the express ad, this listener is attached at
            // registration rather than at construction.
            iMultiAdObject.setOnMediaStateListener(new IMultiAdObject.MediaStateListener() {
                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {
                    callVideoStart();
                }

                @Override
                public void onVideoPause() {
                    callVideoPause();
                }

                @Override
                public void onVideoResume() {
                    callVideoResume();
                }

                @Override
                public void onVideoCompleted() {
                    callVideoCompleted();
                }

                @Override
                public void onVideoStop() {
                }
            });
        }
        // The SDK receives the container, the click views and the direct-download views. Clicks
        // and exposures are forwarded to GroMore, failures are not.
        iMultiAdObject.bindEvent(viewGroup, clickViews, directDownloadViews, new IMultiAdObject.ADEventListener() {
            @Override
            public void onAdFailed(String message) {
            }

            @Override
            public void onAdClick() {
                callAdClick();
            }

            @Override
            public void onADExposed() {
                callAdShow();
            }
        });
    }

    @Override
    public String getVideoUrl() {
        // Returns null in every case, so GroMore gets no video URL from this ad.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }
}
