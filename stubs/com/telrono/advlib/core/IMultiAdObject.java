/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    AppInformation getAppInformation();

    String getAppName();

    String getAppPackageName();

    String getTitle();

    String getDesc();

    String getAppLogoUrl();

    List<String> getImageUrls();

    Pair<Integer, Integer> getMediaSize();

    int getMaterialType();

    int getInteractionType();

    double getECPM();

    void setADStateListener(ADStateListener listener);

    void bindView(ViewGroup container, ADEventListener listener);

    void bindEvent(ViewGroup container, List<View> clickViews, List<View> directDownloadViews, ADEventListener listener);

    void setOnMediaStateListener(MediaStateListener listener);

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    void showSplashView(ViewGroup container, SplashEventListener listener);

    void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener);

    interface ADStateListener {
        void onAdEvent(int state, Bundle bundle);
    }

    interface ADEventListener {
        void onAdFailed(String message);

        void onAdClick();

        void onADExposed();
    }

    interface MediaStateListener {
        void onVideoReady();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoStop();
    }

    interface SplashEventListener {
        void onObClicked();

        void onObTimeOver();

        void onObShow();

        void onObSkip();
    }
}
