package com.galvolia.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ef.chat.activity.AddGroupUserInfoActivity;
import com.ef.chat.activity.AddPublicFriendInfoActivity;
import com.ef.chat.activity.LoginWebActivity;
import com.ef.common.zxing.qrcode.QrScanOtherResultActivity;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scanning a code and dispatching it by type, and chat QR results: the scan screen opened
 * from home's drawer (扫一扫) hands each read code to ScanHelper, which sends a web-login
 * code to the chat QR handler's login page, a group's or public account's code to its page, and
 * shows unknown text on the result page, which copies it; a web-login code accepted logs the PC in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDispatchJobTest {

    @Test
    public void scannedCodesAreDispatchedByType() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();

        Intent opened = scan(home, "{\"type\":\"weblogin\",\"token\":\"T-1\"}");
        assertEquals(LoginWebActivity.class.getName(), opened.getComponent().getClassName());

        // a group's QR code (UserQrCodeCardActivity.showGroupQrCode) opens the group's page
        opened = scan(home, "{\"type\":\"addGroup\",\"userID\":\"20001\"}");
        assertEquals(AddGroupUserInfoActivity.class.getName(), opened.getComponent().getClassName());
        AppDriver.shows(AppDriver.start(opened), "安全监督群");
        // a public account's code, of one the user doesn't follow: its page, with its name from the IM server
        opened = scan(home, "{\"type\":\"addPublicNum\",\"userID\":\"30002\"}");
        assertEquals(AddPublicFriendInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity account = AppDriver.start(opened);
        AppDriver.shows(account, "项目公告");

        opened = scan(home, "库房A-12");
        assertEquals(QrScanOtherResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("库房A-12", opened.getStringExtra("result"));
        // the result page shows the text, and its button copies it
        Activity result = AppDriver.start(opened);
        assertEquals("库房A-12", ((TextView) AppDriver.view(result, "tv_result")).getText().toString());
        AppDriver.tap(result, "btn");
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("库房A-12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(result.isFinishing());
    }

    /** A PC's web-login code (its url at the web-login server) scanned and accepted logs the user in there. */
    @Test
    public void webLoginCodeLogsThePcIn() throws Exception {
        AppDriver.startServer();
        Activity home = com.ef.imsdklib.IMRelationsJobTest.loginWithIm();
        AppDriver.run(2000);
        String url = com.jaltatec.constant.EnvironmentVariable.getProperty("WebLoginUrl") + "/rest/qrlogin/login?qrcode=PC-QR-8";
        Activity login = AppDriver.start(scan(home, "{\"type\":\"weblogin\",\"url\":\"" + url + "\"}"));
        AppDriver.tap(login, "btn_accept");
        assertTrue(AppDriver.waitFor(login::isFinishing));
        assertEquals("zhangsan", server.Store.str(AppDriver.store().find("qrLogins", "qrcode", "PC-QR-8"), "userId"));
    }

    /** A web code opens its page with the code's parameters: the user's name for its placeholder, a plain value as given. */
    @Test
    public void webCodeOpensItsPageWithItsParameters() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        String page = "http://127.0.0.1:18080/pages/policy.html";
        AppDriver.scanFromDrawer(home, "{\"type\":\"web\",\"url\":\"" + page + "\",\"param\":\"user;from\",\"value\":\"@USERNAME@;scan\"}");
        Activity web = AppDriver.next(5_000);
        assertEquals(page + "?user=zhangsan&from=scan", shadowOf(AppDriver.webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** Opens the scanner from home's drawer, lets it read the text, and gives the page the result opens. */
    private static Intent scan(Activity home, String text) {
        AppDriver.scanFromDrawer(home, text);
        AppDriver.run(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
