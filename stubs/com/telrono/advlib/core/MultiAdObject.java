/* Stand-in for the Telrono ad SDK, an ad service: written from the adapters that call it. */
package com.telrono.advlib.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad: the caller playing the ad server sets its material; it keeps each listener it is handed,
 * so that the caller can fire the events of the network and of the user on them.
 */
public class MultiAdObject implements IMultiAdObject {
    public int adType;
    public String title;
    public String desc;
    public String appLogoUrl;
    public List<String> imageUrls;
    public Pair<Integer, Integer> mediaSize;
    public String appName;
    public String appPackageName;
    public AppInformation appInformation;
    public int materialType;
    public int interactionType;
    public double ecpm;

    public volatile ADStateListener stateListener;
    public volatile ADEventListener eventListener;
    public volatile MediaStateListener mediaStateListener;
    public volatile AdRequestParam.ADRewardVideoListener rewardVideoListener;
    public volatile SplashEventListener splashEventListener;
    public volatile AdRequestParam.ADInteractionListener interactionListener;

    public MultiAdObject(int adType, String title) {
        this.adType = adType;
        this.title = title;
    }

    @Override public AppInformation getAppInformation() { return appInformation; }
    @Override public String getAppName() { return appName; }
    @Override public String getAppPackageName() { return appPackageName; }
    @Override public String getTitle() { return title; }
    @Override public String getDesc() { return desc; }
    @Override public String getAppLogoUrl() { return appLogoUrl; }
    @Override public List<String> getImageUrls() { return imageUrls; }
    @Override public Pair<Integer, Integer> getMediaSize() { return mediaSize; }
    @Override public int getMaterialType() { return materialType; }
    @Override public int getInteractionType() { return interactionType; }
    @Override public double getECPM() { return ecpm; }

    @Override
    public void setADStateListener(ADStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOnMediaStateListener(MediaStateListener listener) {
        mediaStateListener = listener;
    }

    @Override
    public void bindView(ViewGroup container, final ADEventListener listener) {
        eventListener = listener;
        container.addView(titleView(container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick();
            }
        }));
        listener.onADExposed();
    }

    @Override
    public void bindEvent(ViewGroup container, List<View> clickViews, List<View> directDownloadViews,
                          final ADEventListener listener) {
        eventListener = listener;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick();
            }
        };
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (directDownloadViews != null) {
            views.addAll(directDownloadViews);
        }
        for (View view : views) {
            view.setOnClickListener(click);
        }
        listener.onADExposed();
    }

    @Override
    public void showSplashView(ViewGroup container, final SplashEventListener listener) {
        splashEventListener = listener;
        container.addView(titleView(container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onObClicked();
            }
        }));
        listener.onObShow();
    }

    @Override
    public void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener) {
        rewardVideoListener = listener;
        listener.onAdShow(new Bundle());
    }

    @Override
    public void showInteractionAd(Activity activity, AdRequestParam.ADInteractionListener listener) {
        interactionListener = listener;
        listener.onADExposed();
    }

    private TextView titleView(ViewGroup container, View.OnClickListener click) {
        TextView view = new TextView(container.getContext());
        view.setText(title);
        view.setOnClickListener(click);
        return view;
    }
}
