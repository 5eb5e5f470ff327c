/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
}
