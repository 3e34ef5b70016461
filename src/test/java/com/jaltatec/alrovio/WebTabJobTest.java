package com.jaltatec.alrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ef.frame.utils.GlobalAppPathManager;
import com.jaltatec.AppDriver;
import com.jaltatec.alrovio.fragment.CSXWebviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Web tabs: from home, the work grid's web entry shows CSXWebviewFragment, which loads
 * the entry's page from the unzipped resource package.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabJobTest {

    @Test
    public void webEntryLoadsItsPackagedPage() throws Exception {
        AppDriver.startServer();
        Activity home = AppDriver.loginToHome();
        AppDriver.tapText(home, "工作");
        AppDriver.run(1500);
        assertTrue(AppDriver.tapText(home, "表单页"));
        Activity host = AppDriver.next(5_000);
        AppDriver.run(1500);
        CSXWebviewFragment web = (CSXWebviewFragment) ((FragmentActivity) host).getSupportFragmentManager().getFragments()
                .stream().filter(CSXWebviewFragment.class::isInstance).findFirst().orElse(null);
        assertNotNull(AppDriver.describe(host), web);
        String page = "file:" + GlobalAppPathManager.UNZIP_DIR + "/HTML5/GWTFormPlay.html";
        assertEquals(page, web.getLoadUrl());
        assertTrue(new File(page.substring("file:".length())).isFile());
        android.webkit.WebView webView = AppDriver.webView(web.getView());
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // the packaged page asks for its grant, then reads the user through the bridge
        AppDriver.pageFinished(webView, page);
        assertEquals("zhangsan", AppDriver.callBridge(webView, com.ef.common.webcore.WebConstant.HANDLER_GET_USER_INFO, "{}", "cb_1").getString("userName"));
    }
}
