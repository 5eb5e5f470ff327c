/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

/** What the five loaders share. The host sets the bidding type. */
public abstract class MediationCustomLoader extends MediationCustomCalls {
    private int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    /**
     * These only record the call here; in the SDK they report the load result to the host.
     */
    public void callLoadSuccess() {
        record("callLoadSuccess");
    }

    public void callLoadSuccess(double price) {
        record("callLoadSuccess", price);
    }

    public void callLoadFail(int code, String message) {
        record("callLoadFail", code, message);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
