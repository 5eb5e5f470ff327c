/*
 * Checks that QMCustomerConfig copies the init map into the SDK's QMCustomControl and reports
 * callInitSuccess. The control is read back from the AiClkAdManager singleton. Values of the wrong
 * type are ignored in favour of defaults, and phone state is refused whatever the map holds.
 */
package com.telrono.advlib.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import com.telrono.advlib.api.AiClkAdManager;
import com.telrono.advlib.core.QMCustomControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QMCustomerConfigTest {

    @Test
    public void initializesTheSdkWithTheMapsControlAndReportsSuccess() throws Exception {
        // The same list object must come back from the control, so equality here also holds for
        // identity.
        List<PackageInfo> apps = Collections.singletonList(new PackageInfo());
        Map<String, Object> map = new HashMap<>();
        map.put(QMCustomerConfig.MEDIA_KEY_ANDROID_ID, "android-1");
        map.put(QMCustomerConfig.MEDIA_IS_CAN_ANDROID_ID, false);
        map.put(QMCustomerConfig.MEDIA_IS_CAN_APP_LIST, false);
        map.put(QMCustomerConfig.MEDIA_APP_LIST, apps);
        map.put(QMCustomerConfig.MEDIA_OAID, "oaid-1");

        QMCustomerConfig config = Host.init(map);

        QMCustomControl control = AiClkAdManager.getInstance().getConfig().getCustomControl();
        assertEquals("android-1", control.getAndroidId());
        assertFalse(control.isCanUseAndroidId());
        assertFalse(control.isCanUseAppList());
        assertEquals(apps, control.getAppList());
        assertEquals("oaid-1", control.getOaid());
        // The map has no entry for phone state, yet it is refused; the next test shows the default
        // is true.
        assertFalse(control.isCanUsePhoneState());
        assertEquals(Collections.singletonList("callInitSuccess()"), config.calls);
        assertEquals(AiClkAdManager.getSdkVersion(), config.getNetworkSdkVersion());
    }

    @Test
    public void valuesOfAnotherTypeFallBackToTheDefaultsAndPhoneStateIsAlwaysRefused() throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Every value has the wrong type: an Integer ID, the String "false" instead of a Boolean,
        // a String instead of a list, and an Integer OAID. Each is dropped.
        map.put(QMCustomerConfig.MEDIA_KEY_ANDROID_ID, 1);
        map.put(QMCustomerConfig.MEDIA_IS_CAN_ANDROID_ID, "false");
        map.put(QMCustomerConfig.MEDIA_APP_LIST, "apps");
        map.put(QMCustomerConfig.MEDIA_OAID, 2);

        Host.init(map);

        QMCustomControl control = AiClkAdManager.getInstance().getConfig().getCustomControl();
        QMCustomControl defaults = new QMCustomControl();
        assertNull(control.getAndroidId());
        // The String "false" does not count as false, so the default true stays.
        assertTrue(control.isCanUseAndroidId());
        // Compared with a fresh control rather than a literal, because the map has no app-list
        // flag at all.
        assertEquals(defaults.isCanUseAppList(), control.isCanUseAppList());
        assertNull(control.getAppList());
        assertNull(control.getOaid());
        assertTrue(defaults.isCanUsePhoneState());
        assertFalse(control.isCanUsePhoneState());
    }
}
