package com.jaltatec.cydevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydevio.security.sdk.CydevioSDK;
import com.jaltatec.AppDriver;
import com.jaltatec.cydevio.activity.ActiveActivity;
import com.jaltatec.cydevio.activity.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Activating this device for an account on the app's activation screen (home's 工作 >
 * 应用分组 > 设备安全): a wrong password is refused by the SDK's server, the user's own activates the
 * device and opens the activated device's screen, which the same entry then opens at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivationJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The activation screen, from home's 工作 > 应用分组 > 设备安全, as zhangsan. */
    static Activity activationScreen(Activity home) {
        Activity active = AppDriver.groupEntry(home, "设备安全");
        assertTrue(String.valueOf(active), active instanceof ActiveActivity);
        return active;
    }

    /** Types zhangsan's employee number and this password on the activation screen and confirms. */
    static void activate(Activity active, String password) {
        AppDriver.type(active, "usernoEt", "zhangsan");
        AppDriver.type(active, "userPwd", password);
        AppDriver.tap(active, "sureBtn");
    }

    @Test
    public void employeeNumberAndPasswordActivateTheDevice() {
        Activity home = AppDriver.loginToHome();
        Activity active = activationScreen(home);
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

        // an activated device: 设备安全 goes on to the device's screen at once
        Activity again = AppDriver.groupEntry(home, "设备安全");
        assertTrue(again.isFinishing());
        assertTrue(AppDriver.next(5_000) instanceof IndexActivity);
    }
}
