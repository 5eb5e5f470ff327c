/*
 * Wraps a loaded Telrono ad as a GroMore express native ad, one the SDK draws itself. The
 * constructor copies the ad's material through GroMoreUtils and, for video material types,
 * forwards playback events. render creates a LinearLayout, has the SDK bind the ad into it, and
 * reports success. After that, getExpressView returns the container. Before render, or after a
 * render that fails, getExpressView returns null.
 */
package com.telrono.advlib.gm;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.telrono.advlib.core.IMultiAdObject;

/**
 * Express native ad: the Telrono SDK draws the ad into a container that render creates.
 */
public class QMExpressAd extends MediationCustomNativeAd {
    private static final String TAG = QMExpressAd.class.getSimpleName();
    private final IMultiAdObject iMultiAdObject;
    private final Context mContext;
    /**
     * Created only by a successful render; null until then.
     */
    private LinearLayout viewGroup;

    public QMExpressAd(Context mContext, IMultiAdObject iMultiAdObject) {
        this.iMultiAdObject = iMultiAdObject;
        this.mContext = mContext;
        // The ad is marked as express before its material is copied onto it.
        setExpressAd(true);
        GroMoreUtils.setInfo(this, iMultiAdObject);
        // video material types
        if (iMultiAdObject.getMaterialType() == 4
                || iMultiAdObject.getMaterialType() == 9) {
            // For material types 4 and 9, playback start, pause, resume and completion are
            // forwarded to GroMore. Ready and stop are not reported.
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
    }

    @Override
    public boolean hasDislike() {
        return false;
    }

    @Override
    public void render() {
        // When either constructor field is null, the render fails with code 111 and no view.
        if (iMultiAdObject == null || mContext == null) {
            callRenderFail(null, 111, "render fail");
            return;
        }
        viewGroup = new LinearLayout(mContext);
        // Bind failures are not forwarded; only clicks and exposures reach GroMore, and they
        // arrive after render returns.
        iMultiAdObject.bindView(viewGroup, new IMultiAdObject.ADEventListener() {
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
        // Success is reported right after binding, with the size values -1 and -2.
        callRenderSuccess(-1,-2);
    }

    @Override
    public View getExpressView() {
        if (viewGroup != null)
            return viewGroup;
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
