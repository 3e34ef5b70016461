package com.jaltatec.cydevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydevio.security.sdk.CydevioSDK;
import com.jaltatec.AppDriver;
import com.jaltatec.cydevio.activity.ActiveActivity;
import com.jaltatec.cydevio.activity.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 21.1 (activate this device for an account) on the app's activation screen, once the app's
 * start (after the privacy policy) has set the security SDK up: a wrong password is refused by the SDK's server, the user's
 * own activates the device and opens the activated device's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The activation screen, over the login screen where this app user would be. */
    static Activity activationScreen() {
        AppDriver.loginPage();
        // nothing opens ActiveActivity first (only the activated device's screen returns to it): the test starts it
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ActiveActivity.class));
    }

    /** Types zhangsan's employee number and this password on the activation screen and confirms. */
    static void activate(Activity active, String password) {
        AppDriver.type(active, "usernoEt", "zhangsan");
        AppDriver.type(active, "userPwd", password);
        AppDriver.tap(active, "sureBtn");
    }

    @Test
    public void employeeNumberAndPasswordActivateTheDevice() {
        Activity active = activationScreen();
        activate(active, "wrong");
        for (int i = 0; i < 50 && !"8003==认证码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.run(100);
        }
        assertEquals("8003==认证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!CydevioSDK.getInstance().isUserInit());

        activate(active, "Zs123456");
        Activity index = AppDriver.next(10_000);
        assertTrue(String.valueOf(index), index instanceof IndexActivity);
        assertTrue(CydevioSDK.getInstance().isUserInit());
    }
}
