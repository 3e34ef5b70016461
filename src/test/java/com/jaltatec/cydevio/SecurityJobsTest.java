package com.jaltatec.cydevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.GestureLockTest;
import com.cydevio.security.sdk.patternlocker.PatternLockerView;
import com.cydevio.security.sdk.act.AppSafeAct;
import com.cydevio.security.sdk.act.AuthAct;
import com.cydevio.security.sdk.act.ETokenAct;
import com.cydevio.security.sdk.act.GestureInitAct;
import com.cydevio.security.sdk.act.ProtectTypeAct;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.cydevio.activity.ActiveActivity;
import com.jaltatec.cydevio.activity.IndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * On a device the app's activation screen has activated for zhangsan: a
 * pending login is approved on the SDK's confirmation screen, the app safety screen opens from the
 * device's screen, and unbinding deactivates the device at the server and returns to activation.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The app's start to home, then the activation screen with the user's password (the activation's steps): the device's screen. */
    public static Activity activated() {
        DeviceActivationJobTest.activate(DeviceActivationJobTest.activationScreen(AppDriver.loginToHome()), "Zs123456");
        Activity index = AppDriver.next(10_000);
        assertTrue(String.valueOf(index), index instanceof IndexActivity);
        return index;
    }

    /** The device's screen's 应用安全: the app safety screen. */
    public static Activity appSafe(Activity index) {
        AppDriver.tap(index, "appSafeBtn");
        Activity safe = AppDriver.next(5_000);
        assertTrue(String.valueOf(safe), safe instanceof AppSafeAct);
        return safe;
    }

    /** A protection's box ticked on a security screen and its dialog's 确定: the screen that opens. */
    public static Activity turnOn(Activity screen, String box) {
        AppDriver.tap(screen, box);
        AppDriver.run(300);
        assertTrue(AppDriver.tapText(screen, "确定"));
        return AppDriver.next(5_000);
    }

    @Test
    public void pendingLoginIsApproved() {
        Activity index = activated();
        JsonObject pending = new JsonObject();
        pending.addProperty("token", "PUSH-21-2");
        pending.addProperty("userid", "zhangsan");
        pending.addProperty("appname", "协同办公");
        pending.addProperty("ip", "10.0.0.8");
        pending.addProperty("location", "本机");
        pending.addProperty("dateTime", "2026-12-15 09:30:00");
        pending.addProperty("ttl", 600);
        AppDriver.store().list("securityAuths").add(pending);

        CydevioSDK.getInstance().openAuthAct(index, "PUSH-21-2");
        Activity auth = AppDriver.next(5_000);
        assertTrue(String.valueOf(auth), auth instanceof AuthAct);
        TextView title = AppDriver.view(auth, "authtitle");
        for (int i = 0; i < 50 && !title.getText().toString().contains("协同办公"); i++) {
            AppDriver.run(100);
        }
        assertEquals("您正在登录【协同办公】", title.getText().toString());
        AppDriver.tap(auth, "sureTv");
        for (int i = 0; i < 50 && !auth.isFinishing(); i++) {
            AppDriver.run(100);
        }
        assertEquals("accepted", Store.str(AppDriver.store().find("securityAuths", "token", "PUSH-21-2"), "state"));
    }

    /** The device's screen opens the one-time code, synced to the server's clock, which asks for a protection mode; gesture is chosen. */
    @Test
    public void otpTokenOpensAndGestureProtectionIsChosen() {
        Activity index = activated();
        // the code's ring animates without end (each window's end fetches the next code): frames
        // come only as the test's clock moves, not on their own with each idle
        ShadowChoreographer.setPaused(true);
        AppDriver.tap(index, "otpBtn");
        Activity etoken = AppDriver.next(5_000);
        assertTrue(String.valueOf(etoken), etoken instanceof ETokenAct);
        assertTrue(AppDriver.describe(etoken), ((TextView) AppDriver.view(etoken, "otpTv")).getText().toString().matches("\\d{6}"));
        AppDriver.tap(etoken, "syncTimeTv"); // the code's clock set by the server's (totp/sync)
        for (int i = 0; i < 50 && !"同步时间成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.run(100);
        }
        assertEquals("同步时间成功", ShadowToast.getTextOfLatestToast());
        Activity protect = AppDriver.next(5_000);
        assertTrue(String.valueOf(protect), protect instanceof ProtectTypeAct);
        Activity gesture = turnOn(protect, "gestureCb");
        assertTrue(String.valueOf(gesture), gesture instanceof GestureInitAct);
        assertTrue(protect.isFinishing());
        AppDriver.run(300); // its first frames lay the pad out
        PatternLockerView pad = AppDriver.view(gesture, "patternLockerView");
        GestureLockTest.draw(pad, 0, 1, 2, 5);
        GestureLockTest.draw(pad, 0, 1, 2, 5);
        assertEquals(1, CydevioSDK.getInstance().protectTypeSetting());
    }

    @Test
    public void appSafetyOpensAndUnbindingDeactivatesTheDevice() {
        Activity index = activated();
        appSafe(index);

        AppDriver.tap(index, "unbindBtn");
        Activity back = AppDriver.next(10_000);
        assertTrue(String.valueOf(back), back instanceof ActiveActivity);
        JsonObject device = AppDriver.store().find("securityDevices", "userid", "zhangsan");
        assertFalse(device.get("active").getAsBoolean());
        assertFalse(CydevioSDK.getInstance().isUserInit());
    }
}
