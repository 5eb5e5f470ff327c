/* Stand-in for the GroMore SDK, the mediation host that loads the adapters: written from their callers. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps what the adapter sets, by name, for the host to read back. */
public class MediationNativeAdAppInfo {
    public final Map<String, String> info = new LinkedHashMap<>();

    public void setAppName(String value) { info.put("appName", value); }
    public void setAuthorName(String value) { info.put("authorName", value); }
    public void setPermissionsUrl(String value) { info.put("permissionsUrl", value); }
    public void setPrivacyAgreement(String value) { info.put("privacyAgreement", value); }
    public void setVersionName(String value) { info.put("versionName", value); }
    public void setFunctionDescUrl(String value) { info.put("functionDescUrl", value); }

    @Override
    public String toString() {
        return info.toString();
    }
}
