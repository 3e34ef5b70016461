package com.cydevio.security.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydevio.security.sdk.callback.ActivityCallBack;
import com.cydevio.security.sdk.callback.CydevioCallBack;
import com.cydevio.security.sdk.exception.GestureType;
import com.jaltatec.cydevio.activity.ActiveActivity;
import com.jaltatec.cydevio.activity.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 21.6 and 21.7 and job 21 of section 1: protection mode rules, unbinding,
 * and the activation screen's way in for a device that is already activated.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectionSettingsTest {

    private final List<Integer> actions = new ArrayList<>();

    @Before
    public void setUp() {
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:18080/xdsdk/", "OSPMobileAlrovioSafe");
        CydevioSDK.getInstance().registerActivityCallBack(new ActivityCallBack() {
            @Override
            public void onActivityHandler(int act, Activity activity) {
                actions.add(act);
            }

            @Override
            public void onDataCallBack(String data, Activity activity) {
            }
        });
    }

    /** Without a gesture the verify call opens nothing and hands over to the app (setting one is run by SecurityJobsTest). */
    @Test
    public void verifyingWithoutAGestureGoesToTheApp() {
        // nothing in the app asks openGestureAct to verify (the safety screens only set or modify): a bare activity asks
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CydevioSDK.getInstance().openGestureAct(host, GestureType.VERIFY_GESTURE);
        assertEquals(List.of(8003), actions);
        assertNull(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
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

    @Test
    public void activationScreenSendsAnActivatedDeviceOn() throws Exception {
        OtpTokenTest.activate("u1001");
        // nothing opens ActiveActivity first (only the activated device's screen returns to it): the test starts it
        ActiveActivity act = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        assertTrue(act.isFinishing());
        assertEquals(IndexActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
