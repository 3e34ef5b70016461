package com.jaltatec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.jaltatec.activity.Login_with_phone;
import com.jaltatec.activity.QrVerifyLoginActivity;
import com.jaltatec.alrovio.activity.CSChangePasswordActivity;
import com.jaltatec.util.BaseDeviceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Http;
import server.Store;

/**
 * The logins beside the plain one of AppStartTest. After three wrong
 * passwords the server wants the image captcha, which the login page fetches on a tap; the phone
 * login checks the image code, has an SMS code sent and logs in with it; a login from a device
 * other than the user's bound one is sent to the new-device check, where an SMS code binds it
 * and hands the login page its "log in again" answer; a weak password leads to the
 * change-password page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static Activity loginPage() {
        Activity login = AppDriver.loginPage();
        AppDriver.awaitResources();
        AppDriver.view(login, "checkbox_protocol").performClick();
        return login;
    }

    private static String sms(String userId) {
        return String.format("%06d", AppDriver.store().smsCodes.get(userId)[0]);
    }

    @Test
    public void captchaIsAskedAfterThreeWrongPasswords() {
        Activity login = loginPage();
        AppDriver.type(login, "login_usernameEdit", "lisi");
        for (int i = 0; i < 4; i++) {
            AppDriver.type(login, "login_passwordEdit", "wrong-" + i);
            AppDriver.tap(login, "login_loginButton");
            AppDriver.run(1500);
            // the server's refusal, and from the fourth try its captcha request
            assertTrue(AppDriver.describe(login), AppDriver.describe(login).contains(i < 3 ? "用户不存在或密码错误" : "请输入正确的图形验证码"));
        }
        AppDriver.tap(login, "iv_yzm");
        AppDriver.run(1500);
        AppDriver.type(login, "et_yzm", AppDriver.store().captchas.get("lisi"));
        AppDriver.type(login, "login_passwordEdit", "Ls123456");
        AppDriver.tap(login, "login_loginButton");
        Activity home = AppDriver.next(40_000);
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
    }

    @Test
    public void weakPasswordIsChangedThenLogsInWithTheNewOne() {
        Activity login = loginPage();
        AppDriver.type(login, "login_usernameEdit", "wangwu");
        AppDriver.type(login, "login_passwordEdit", "123456");
        AppDriver.tap(login, "login_loginButton");
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(login), AppDriver.tapText(login, "确定"));
        Activity change = AppDriver.next(5_000);
        assertTrue(String.valueOf(change), change instanceof CSChangePasswordActivity);
        String fields = AppDriver.describe(change);
        assertTrue(fields, fields.contains("(请输入原密码)") && fields.contains("(请输入新密码)") && fields.contains("(请再次输入新密码)"));
        AppDriver.type(change, "et_oldpassword", "123456");
        AppDriver.type(change, "et_password", "Ww123456");
        AppDriver.type(change, "et_password_corfirm", "Ww123456");
        AppDriver.tap(change, "btn_enter");
        AppDriver.run(1500);
        assertTrue(change.isFinishing());
        assertEquals("Ww123456", Store.str(AppDriver.store().user("wangwu"), "password"));
        AppDriver.type(login, "login_passwordEdit", "Ww123456");
        AppDriver.tap(login, "login_loginButton");
        Activity home = AppDriver.next(40_000);
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
    }

    /** The user's old phone is bound: this device (the FMACAddr header of the login) is new. */
    private static void boundElsewhere(String userId) {
        JsonArray devices = new JsonArray();
        devices.add(Http.obj("deviceId", userId + "-phone-1", "deviceName", "HUAWEI P40"));
        AppDriver.store().user(userId).add("devices", devices);
    }

    /**
     * On the new-device check, the SMS code (read as a person reads the SMS) binds this device; the
     * check hands its answer back to the login page, which logs in: what that opens.
     */
    private static Activity verifyBySms(Activity login, Activity verify, String userId) {
        assertTrue(String.valueOf(verify), verify instanceof QrVerifyLoginActivity);
        AppDriver.run(1500);
        ((TabLayout) AppDriver.view(verify, "tablayout")).getTabAt(1).select();
        assertTrue(AppDriver.describe(verify), AppDriver.describe(verify).contains("138****000"));
        AppDriver.tap(verify, "bt_getCode");
        AppDriver.run(1500);
        AppDriver.type(verify, "et_code", sms(userId));
        AppDriver.tap(verify, "btn_accept");
        AppDriver.run(1500);
        assertTrue(verify.isFinishing());
        assertEquals(BaseDeviceUtils.getUniqueId(verify), Store.str(
                AppDriver.store().user(userId).getAsJsonArray("devices").get(0).getAsJsonObject(), "deviceId"));
        shadowOf(login).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        return AppDriver.next(40_000);
    }

    @Test
    public void newDeviceOnThePasswordPageIsVerifiedBySmsThenLogsIn() {
        boundElsewhere("lisi");
        Activity login = AppDriver.loginPage();
        Activity verify = AppDriver.logIn(login, "lisi", "Ls123456");
        Activity home = verifyBySms(login, verify, "lisi");
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
    }

    /** Logs in as zhangsan by phone, image code and SMS code; returns the phone login page. */
    private static Activity phoneLogin() {
        // an earlier login's refreshed image code would be taken for this page's
        AppDriver.store().captchas.keySet().removeIf(key -> key.startsWith("guid:"));
        AppDriver.tap(loginPage(), "tv_phone_login");
        Activity phone = AppDriver.next(5_000);
        assertTrue(String.valueOf(phone), phone instanceof Login_with_phone);
        AppDriver.run(1500);
        AppDriver.view(phone, "checkbox_protocol").performClick();
        AppDriver.type(phone, "login_usernameEdit", "13800000001");
        String guid = null;
        for (String key : AppDriver.store().captchas.keySet()) {
            guid = key.startsWith("guid:") ? key : guid;
        }
        AppDriver.type(phone, "et_yzm", AppDriver.store().captchas.get(guid));
        AppDriver.tap(phone, "tv_getyzm");
        AppDriver.run(3000);
        AppDriver.type(phone, "login_passwordEdit", sms("zhangsan"));
        AppDriver.tap(phone, "login_loginButton");
        return phone;
    }

    @Test
    public void phoneLoginWithImageCodeThenSmsCode() {
        phoneLogin();
        Activity home = AppDriver.next(40_000);
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
    }

    @Test
    public void newDeviceIsBoundBySmsCodeThenLogsIn() {
        boundElsewhere("zhangsan");
        Activity phone = phoneLogin();
        Activity verify = AppDriver.next(40_000);
        // the phone page takes the new-device answer it kept as its login
        Activity home = verifyBySms(phone, verify, "zhangsan");
        assertEquals("com.ef.activity.TabBottomActivity", home == null ? null : home.getClass().getName());
    }
}
