package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydevio.security.sdk.CydevioSDK;
import com.cydevio.security.sdk.ShareUtils;
import com.google.gson.JsonObject;
import com.jaltatec.alrovio.activity.XDScanLoginActivity;
import com.pf.utilcode.util.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.Store;
import server.StubServer;

/**
 * Job 1 (confirm a 4A scan login): the scanned code's pending login is shown with the app it is
 * for, and the user's accept or refusal settles it at the security server.
 */
@RunWith(RobolectricTestRunner.class)
public class XDScanLoginJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void scannedLoginIsAcceptedOrRefused() {
        Utils.init(RuntimeEnvironment.getApplication());
        CydevioSDK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.port() + "/xdsdk/", "OSPMobileAlrovioSafe");
        // the SDK keys its requests by CydevioSDK.APPID, which the server's seed does not list yet
        server.store().data.getAsJsonObject("apps").add(CydevioSDK.APPID, new JsonObject());
        // this phone was activated for zhangsan at the security server before
        ShareUtils.saveValue(ShareUtils.USERID_KEY, "zhangsan");
        JsonObject device = new JsonObject();
        device.addProperty("userid", "zhangsan");
        device.addProperty("active", true);
        server.store().list("securityDevices").add(device);

        assertEquals("accepted", answer("QR-T-ACCEPT", com.pm.app.R.id.btn_accept));
        assertEquals("refused", answer("QR-T-REFUSE", com.pm.app.R.id.btn_cancel));
    }

    /** Opens the scan-login screen on a new pending login, taps the button and gives the login's state. */
    private static String answer(String token, int button) {
        JsonObject pending = new JsonObject();
        pending.addProperty("token", token);
        pending.addProperty("userid", "zhangsan");
        pending.addProperty("appname", "安全管理平台");
        pending.addProperty("ip", "127.0.0.1");
        pending.addProperty("location", "本机");
        pending.addProperty("dateTime", "2026-12-15 09:00:00");
        pending.addProperty("ttl", 600);
        server.store().list("securityAuths").add(pending);

        XDScanLoginActivity page = Robolectric.buildActivity(XDScanLoginActivity.class,
                new Intent().putExtra("scanToken", token)).setup().get();
        TextView title = page.findViewById(com.ef.liveapp.R.id.authtitle);
        for (int i = 0; i < 100 && !title.getText().toString().contains("安全管理平台"); i++) {
            run();
        }
        assertTrue(toast(), title.getText().toString().contains("安全管理平台"));
        page.findViewById(button).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            run();
        }
        assertTrue(page.isFinishing());
        return Store.str(server.store().find("securityAuths", "token", token), "state");
    }

    /** The latest toast's message, which tells why a screen closed. */
    private static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        TextView message = toast == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private static void run() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

