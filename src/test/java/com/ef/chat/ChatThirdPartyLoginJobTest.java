package com.ef.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ef.chat.activity.LoginThirdWebActivity;
import com.ef.common.component.scan.ScanHelper;
import com.jaltatec.AppDriver;
import com.jaltatec.constant.EnvironmentVariable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Job 5.26 for a TalkChain ("opLogin") code: the logged-in user scans a third party's login code,
 * the confirm page names the user, and confirming authorises the code for that client at the
 * TalkChain server; the same code confirmed again is refused and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatThirdPartyLoginJobTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void scannedThirdPartyCodeIsConfirmedOnce() {
        Activity home = AppDriver.loginToHome();
        assertNotNull(home);
        // nothing in the tree sets tc_access_token (the TalkChain login isn't in it): set it as that
        // login would, to a token the stand-in handed out for this user's login
        for (java.util.Map.Entry<String, String> token : AppDriver.store().tokens.entrySet()) {
            if ("zhangsan".equals(token.getValue())) {
                EnvironmentVariable.setProperty("tc_access_token", token.getKey());
            }
        }
        String code = "{\"type\":\"opLogin\",\"client_id\":\"planet-web\",\"code\":\"OC-31\"}";
        ScanHelper.getInstance().handlerResult(home, code);
        Activity confirm = AppDriver.next(5_000);
        assertTrue(String.valueOf(confirm), confirm instanceof LoginThirdWebActivity);
        assertTrue(AppDriver.describe(confirm), AppDriver.describe(confirm).contains("张三"));
        AppDriver.tap(confirm, "btn_accept");
        AppDriver.run(2_000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertEquals("zhangsan", Store.str(AppDriver.store().find("oauthCodes", "code", "OC-31"), "userId"));

        ScanHelper.getInstance().handlerResult(home, code);
        Activity again = AppDriver.next(5_000);
        AppDriver.tap(again, "btn_accept");
        AppDriver.run(2_000);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
    }
}
