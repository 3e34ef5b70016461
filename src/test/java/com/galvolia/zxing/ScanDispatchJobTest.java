package com.galvolia.zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ef.chat.activity.AddPublicFriendInfoActivity;
import com.ef.chat.activity.LoginWebActivity;
import com.ef.common.zxing.qrcode.QrScanOtherResultActivity;
import com.jaltatec.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 4.1 and 4.2 (scan a code and dispatch it by type; chat QR results): the scan screen opened
 * from home's drawer (扫一扫) hands each read code to ScanHelper, which sends a web-login
 * code to the chat QR handler's login page, a public account's code to the account's page, and
 * shows unknown text on the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanDispatchJobTest {

    @Test
    public void scannedCodesAreDispatchedByType() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();

        Intent opened = scan(home, "{\"type\":\"weblogin\",\"token\":\"T-1\"}");
        assertEquals(LoginWebActivity.class.getName(), opened.getComponent().getClassName());

        // a public account's code, of one the user doesn't follow: its page, with its name from the IM server
        opened = scan(home, "{\"type\":\"addPublicNum\",\"userID\":\"30002\"}");
        assertEquals(AddPublicFriendInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity account = AppDriver.start(opened);
        AppDriver.shows(account, "项目公告");
        AppDriver.screenshot(account);

        opened = scan(home, "库房A-12");
        assertEquals(QrScanOtherResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("库房A-12", opened.getStringExtra("result"));
    }

    /** Opens the scanner from home's drawer, lets it read the text, and gives the page the result opens. */
    private static Intent scan(Activity home, String text) {
        AppDriver.scanFromDrawer(home, text);
        AppDriver.run(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
