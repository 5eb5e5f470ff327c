/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus { AD_IS_READY, AD_IS_NOT_READY }
}
