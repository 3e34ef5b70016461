package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cydevio.security.sdk.ShareUtils;
import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.activity.XDScanLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * Confirming a 4A scan login: a login code scanned from home's drawer goes through the scan
 * pre-handler to the scan-login screen, which shows the pending login with the app it is for; the
 * user's accept or refusal settles it at the security server.
 */
@RunWith(RobolectricTestRunner.class)
public class XDScanLoginJobTest {

    @Test
    public void scannedLoginIsAcceptedOrRefused() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        activateThisPhone();

        assertEquals("accepted", answer(home, "QR-T-ACCEPT", com.pm.app.R.id.btn_accept));
        assertEquals("refused", answer(home, "QR-T-REFUSE", com.pm.app.R.id.btn_cancel));
    }

    /** An accept the server turns down (the login lapsed while its screen was open) keeps the screen, and the toast gives the server's reason. */
    @Test
    public void refusedAcceptShowsTheServersReason() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        activateThisPhone();
        JsonObject pending = pending("QR-T-LAPSED");
        Activity page = open(home, pending);
        pending.addProperty("expires", 0);
        page.findViewById(com.pm.app.R.id.btn_accept).performClick();
        AppDriver.waitFor(() -> String.valueOf(AppDriver.toastText()).contains("认证请求已失效"));
        assertTrue(AppDriver.toastText(), String.valueOf(AppDriver.toastText()).startsWith("登录失败:"));
        assertTrue(AppDriver.toastText(), AppDriver.toastText().contains("认证请求已失效"));
        assertFalse(page.isFinishing());
    }

    /** This phone was activated for zhangsan at the security server before. */
    private static void activateThisPhone() {
        ShareUtils.saveValue(ShareUtils.USERID_KEY, "zhangsan");
        JsonObject device = new JsonObject();
        device.addProperty("userid", "zhangsan");
        device.addProperty("active", true);
        AppDriver.store().list("securityDevices").add(device);
    }

    /** Scans the code of a new pending login, taps the button on the screen it opens and gives the login's state. */
    private static String answer(Activity home, String token, int button) {
        Activity page = open(home, pending(token));
        page.findViewById(button).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            AppDriver.run(100);
        }
        assertTrue(page.isFinishing());
        return Store.str(AppDriver.store().find("securityAuths", "token", token), "state");
    }

    /** A new pending login for zhangsan, stored at the security server. */
    private static JsonObject pending(String token) {
        JsonObject pending = new JsonObject();
        pending.addProperty("token", token);
        pending.addProperty("userid", "zhangsan");
        pending.addProperty("appname", "安全管理平台");
        pending.addProperty("ip", "127.0.0.1");
        pending.addProperty("location", "本机");
        pending.addProperty("dateTime", "2026-12-15 09:00:00");
        pending.addProperty("ttl", 600);
        AppDriver.store().list("securityAuths").add(pending);
        return pending;
    }

    /** Scans the pending login's code and gives the screen it opens, once that shows the login's app. */
    private static Activity open(Activity home, JsonObject pending) {
        AppDriver.scanFromDrawer(home, "https://4a.example/scan?op=login&authcode=" + Store.str(pending, "token") + "&spcode=OSP");
        Activity page = AppDriver.next(5_000);
        assertTrue(String.valueOf(page), page instanceof XDScanLoginActivity);
        TextView title = page.findViewById(com.ef.liveapp.R.id.authtitle);
        for (int i = 0; i < 100 && !title.getText().toString().contains("安全管理平台"); i++) {
            AppDriver.run(100);
        }
        assertTrue(AppDriver.toastText(), title.getText().toString().contains("安全管理平台"));
        return page;
    }
}
