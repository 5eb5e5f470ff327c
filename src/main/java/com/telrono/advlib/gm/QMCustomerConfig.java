/*
 * Initializes the Telrono SDK on a pool thread, using a custom control whose answers come from the
 * map GroMore passes to initializeADN. Each privacy getter looks up its own key and returns the
 * value only when it has the expected type. Otherwise it falls back to the answer from
 * QMCustomControl itself. Phone-state use is refused in every case. callInitSuccess follows init
 * directly, with no check of its result.
 */
package com.telrono.advlib.gm;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.QMConfig;
import com.telrono.advlib.core.QMCustomControl;

import java.util.List;
import java.util.Map;

/**
 * Initializes the Telrono SDK for GroMore. The map passed to initializeADN can override device
 * identifiers and usage permissions.
 */
public class QMCustomerConfig extends MediationCustomInitLoader {

    private static final String TAG = "GM_telrono_init";
    /**
     * Keys the media app may put in the initializeADN map: the android id and OAID as Strings, the
     * two permissions as Booleans, and the installed-package list as a List.
     */
    public static final String MEDIA_KEY_ANDROID_ID = "android_id";
    public static final String MEDIA_IS_CAN_ANDROID_ID = "is_can_android_id";
    public static final String MEDIA_IS_CAN_APP_LIST = "is_can_app_list";
    public static final String MEDIA_APP_LIST = "app_list";
    public static final String MEDIA_OAID = "oaid";

    @Override
    public String getNetworkSdkVersion() {
        return AiClkAdManager.getSdkVersion();
    }

    @Override
    public void initializeADN(final Context context,
                              MediationCustomInitConfig mediationCustomInitConfig,
                              final Map<String, Object> map)
    {
        // Init runs off the caller's thread, so success is reported from the pool thread.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                AiClkAdManager.getInstance().init(
                        new QMConfig.Builder().customControl(new QMCustomControl() {

                            @Override
                            public String getAndroidId() {
                                // The lookup runs on every call, against the map object captured
                                // here. A value of the wrong type, such as an Integer under
                                // android_id, counts as absent, and the default is used.
                                if (map != null && map.get(MEDIA_KEY_ANDROID_ID) instanceof String) {
                                    return (String) map.get(MEDIA_KEY_ANDROID_ID);
                                } else {
                                    return super.getAndroidId();
                                }
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                // A Boolean entry is returned as it is, so false denies use. A
                                // missing or non-Boolean entry falls back to the default.
                                if (map != null && map.get(MEDIA_IS_CAN_ANDROID_ID) instanceof Boolean) {
                                    return (Boolean) map.get(MEDIA_IS_CAN_ANDROID_ID);
                                } else {
                                    return super.isCanUseAndroidId();
                                }
                            }

                            @Override
                            public boolean isCanUseAppList() {
                                // Same rule as the android-id permission: only a Boolean under
                                // is_can_app_list overrides the default.
                                if (map != null && map.get(MEDIA_IS_CAN_APP_LIST) instanceof Boolean) {
                                    return (Boolean) map.get(MEDIA_IS_CAN_APP_LIST);
                                } else {
                                    return super.isCanUseAppList();
                                }
                            }

                            @Override
                            public List<PackageInfo> getAppList() {
                                // Any List stored under app_list is returned as the package list.
                                // Only the value's type is checked, not its elements.
                                if (map != null && map.get(MEDIA_APP_LIST) instanceof List) {
                                    return (List<PackageInfo>) map.get(MEDIA_APP_LIST);
                                } else {
                                    return super.getAppList();
                                }
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                // Phone-state use is refused regardless of anything in the map.
                                return false;
                            }

                            @Override
                            public String getOaid() {
                                // An OAID String in the map replaces the default lookup. Any other
                                // value, or none, falls back to the default.
                                if (map != null && map.get(MEDIA_OAID) instanceof String) {
                                    return (String) map.get(MEDIA_OAID);
                                } else {
                                    return super.getOaid();
                                }
                            }
                        })
                                .build(context));
                // Success is reported as soon as init returns.
                callInitSuccess();
            }
        });

    }
}
