package com.ef.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ef.frame.utils.OSPPlugin;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.WebNewConstant;
import com.therouter.InnerTheRouterContentProviderKt;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of com.ef.common and com.ef.frame reached from the app's start: the launcher's privacy
 * policy links open the common web container, whose page gets the legacy OSPPlugin and asks
 * for NFC and the status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Before
    public void setUp() {
        // TheRouter keeps the context of the JVM's first test: navigation goes through this test's app
        InnerTheRouterContentProviderKt.setContext(RuntimeEnvironment.getApplication());
    }

    /** The page's OSPPlugin keeps values for the page and opens a URL in a new web screen. */
    @Test
    public void legacyPluginKeepsValuesAndOpensANewPage() {
        Activity web = openPolicyPage();
        WebView webView = AppDriver.webView(web.getWindow().getDecorView());
        OSPPlugin plugin = (OSPPlugin) shadowOf(webView).getJavascriptInterface("OSPPlugin");
        assertNotNull(plugin);
        plugin.addEnvValue("h5_city", "北京");
        assertEquals("北京", plugin.getEnvValue("h5_city"));

        String next = "http://127.0.0.1:18080/h5/next.html";
        plugin.openNewPage(next);
        Activity opened = AppDriver.next(5_000);
        assertNotNull(opened);
        assertEquals(next, shadowOf(AppDriver.webView(opened.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** A page asks for NFC while it is off: the prompt's button opens the NFC settings. */
    @Test
    public void nfcOffPromptOpensTheNfcSettings() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(pm).setSystemFeature("com.nxp.mifare", true);
        Activity web = openPolicyPage();
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(false);
        WebView webView = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.pageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        AppDriver.sendBridgeMessage(webView, WebNewConstant.HANDLER_NFC, "{\"operation\":\"start\"}", "cb_1");
        ShadowLooper.idleMainLooper();

        assertTrue(AppDriver.describe(web), AppDriver.describe(web).contains("请开启NFC功能"));
        assertTrue(AppDriver.tapText(web, "去开启"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(Settings.ACTION_NFC_SETTINGS, started.getAction());
    }

    /** The common web container lets its page hide and show the status bar. */
    @Test
    public void webContainerPageHidesAndShowsTheStatusBar() {
        Activity web = openPolicyPage();
        assertTrue(web instanceof com.ef.common.webcore.SafeCommonWebCoreActivity);
        WebView webView = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.pageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        AppDriver.sendBridgeMessage(webView, "hideStatusBar", "{}", "cb_1");
        ShadowLooper.idleMainLooper();
        int fullScreen = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        assertEquals(fullScreen, web.getWindow().getAttributes().flags & fullScreen);
        AppDriver.sendBridgeMessage(webView, "showStatusBar", "{}", "cb_1");
        ShadowLooper.idleMainLooper();
        assertEquals(0, web.getWindow().getAttributes().flags & fullScreen);
    }

    /** Launches the app and taps the first link of the privacy policy it shows; returns the web screen. */
    private static Activity openPolicyPage() {
        Activity splash = AppDriver.launch();
        AppDriver.run(1500);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertNotNull(policy);
        ClickableSpan link = firstLink(policy.getWindow().getDecorView());
        assertNotNull(AppDriver.describe(splash), link);
        link.onClick(policy.getWindow().getDecorView());
        Activity web = AppDriver.next(5_000);
        assertNotNull(web);
        ShadowLooper.idleMainLooper();
        return web;
    }

    private static ClickableSpan firstLink(View view) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            if (links.length > 0) {
                return links[0];
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClickableSpan link = firstLink(((ViewGroup) view).getChildAt(i));
                if (link != null) {
                    return link;
                }
            }
        }
        return null;
    }

}
