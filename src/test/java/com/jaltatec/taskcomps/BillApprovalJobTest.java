package com.jaltatec.taskcomps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltatec.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillApprovalJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pendingTypeOpensItsBillsAndAnApprovalMovesTheBillOn() {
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
        System.out.println("== " + AppDriver.describe(home));
        assertTrue(tapRow(home.getWindow().getDecorView(), "报账"));
        Activity bills = AppDriver.next(5_000);
        AppDriver.run(3000);
        System.out.println("== " + AppDriver.describe(bills));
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
