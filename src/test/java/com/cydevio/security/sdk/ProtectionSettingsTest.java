package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydevio.security.sdk.callback.CydevioCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Protection mode rules and unbinding (the activation screen's way in for a
 * device that is already activated is run by com.jaltatec.cydevio.DeviceActivationJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectionSettingsTest {

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsdk/", "OSPMobileAlrovioSafe");
    }

    @Test
    public void clearingTheGestureKeepsTheFingerprint() {
        ShareUtils.saveValue(ShareUtils.PROTECT_TYPE, "3");
        CydevioSDK.getInstance().clearGesture();
        assertEquals(2, CydevioSDK.getInstance().protectTypeSetting());
        CydevioSDK.getInstance().clearFinger();
        assertEquals(0, CydevioSDK.getInstance().protectTypeSetting());
    }

    @Test
    public void unbindingAnUnknownDeviceClearsTheUserLocally() {
        ShareUtils.saveValue(ShareUtils.USERID_KEY, "u1001");
        final boolean[] done = {false};
        CydevioSDK.getInstance().deleteBind(new CydevioCallBack<Boolean>() {
            @Override
            public void result(Boolean ok) {
                done[0] = ok;
            }

            @Override
            public void error(int error_code, String error_msg) {
            }
        });
        assertTrue(done[0]);
        assertNull(ShareUtils.getValue(ShareUtils.USERID_KEY));
        assertFalse(CydevioSDK.getInstance().isUserInit());
    }
}
