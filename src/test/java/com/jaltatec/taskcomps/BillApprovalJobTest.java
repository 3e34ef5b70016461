package com.jaltatec.taskcomps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltatec.AppDriver;
import com.jaltatec.taskcomps.mvvm.ui.billlist.BillListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/**
 * The work tab's pending task types open the bills of a type (BillListActivity); a bill is
 * approved from its row, and the approval moves it on in the stand-in server's flow.
 */
@RunWith(RobolectricTestRunner.class)
public class BillApprovalJobTest {

    private static final String TASKS = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/BIZPortalServer/rest/load/LoadTask";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void aPendingBillIsApprovedFromItsRowAndMovesToTheNextNode() throws Exception {
        Activity bills = openPendingType("报账");
        assertTrue(AppDriver.describe(bills), AppDriver.describe(bills).contains("BX-2026-0001"));
        assertTrue(AppDriver.describe(bills), tapRow(bills.getWindow().getDecorView(), "同意"));
        AppDriver.run(2000);
        // the node is compliant, so the confirm dialog offers 合规 / 不合规 before 同意
        assertTrue(AppDriver.describe(bills), AppDriver.describe(bills).contains("合规"));
        assertTrue(AppDriver.tapText(bills, "同意"));
        AppDriver.run(3000);
        JsonObject next = post(TASKS, "{\"RESR_STATUS\":\"pending\",\"UserName\":\"lisi\",\"BIZ_DJBH\":\"BX-2026-0001\"}");
        assertEquals(AppDriver.describe(bills), 1, next.get("ALLCOUNT").getAsInt());
        assertTrue(!AppDriver.describe(bills).contains("BX-2026-0001"));
    }

    /** What the stand-in server answers to a JSON post. */
    static JsonObject post(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Logs in, and from the work tab's pending task types opens the bills of one type. */
    static Activity openPendingType(String type) {
        Activity splash = AppDriver.launch();
        AppDriver.run(1500);
        AppDriver.tapText(splash, "同意");
        Activity login = AppDriver.next(10_000);
        AppDriver.type(login, "login_usernameEdit", "zhangsan");
        AppDriver.type(login, "login_passwordEdit", "Zs123456");
        AppDriver.view(login, "checkbox_protocol").performClick();
        AppDriver.tap(login, "login_loginButton");
        Activity home = AppDriver.next(15_000);
        assertNotNull(AppDriver.describe(login), home);
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.describe(home), tapRow(home.getWindow().getDecorView(), type));
        Activity bills = AppDriver.next(5_000);
        assertTrue(String.valueOf(bills), bills instanceof BillListActivity);
        AppDriver.run(3000);
        return bills;
    }

    /** Taps the nearest clickable holder of the first visible text showing the given words. */
    static boolean tapRow(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
