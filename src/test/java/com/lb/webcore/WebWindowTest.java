package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.jaltatec.AppDriver;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.custom.InjectJsMiddlewareWebClient;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.handler.HandlerRegisterHelper;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Job 18, the in-app browser: a page asks the bridge to push a new window, the web screen opens
 * on that URL, a file the user picks reaches its page, and so does an NFC tag read while it
 * listens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebWindowTest {

    private static final String PAGE = "http://127.0.0.1:18080/h5/index.html";
    private static final String NEXT = "http://127.0.0.1:18080/h5/next.html";
    private static final String RECEIVE = "ospjsBridge._handleMessageFromObjC(";

    @Before
    public void setUp() {
        SPUtils.getInstance().put("apiSecurityDisable", true);
    }

    private static JSONObject lastMessageToPage(WebView webView) {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith(RECEIVE));
        return JSON.parseObject(WebViewBridgeHandler.unescape(script.substring(RECEIVE.length(), script.length() - 1)));
    }

    /** Opens the web screen the way a page's pushWindow call does and returns it. */
    private static CommonWebCoreActivity pushWindow() {
        HandlerRegisterHelper.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        InjectJsMiddlewareWebClient client = new InjectJsMiddlewareWebClient();
        webView.setWebViewClient(client);
        webView.loadUrl(PAGE);
        client.onPageFinished(webView, PAGE);
        AppDriver.sendBridgeMessage(webView, WebNewConstant.HANDLER_OPEN_NEW_WEB_PAGE,
                "{\"url\":\"" + NEXT + "\",\"param\":{\"defaultTitle\":\"下一页\",\"readTitle\":false}}", "cb_1");
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CommonWebCoreActivity.class.getName(), started.getComponent().getClassName());
        CommonWebCoreActivity web = Robolectric.buildActivity(CommonWebCoreActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return web;
    }

    /** The window opens on its URL as WebDeviceBridgeJobTest shows; its title is the one the page gave it. */
    @Test
    public void pushedWindowShowsTheTitleThePageGaveIt() {
        CommonWebCoreActivity web = pushWindow();
        assertEquals("下一页", ((android.widget.TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void nfcTagReadWhileListeningReachesThePage() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.nxp.mifare", true);
        CommonWebCoreActivity web = pushWindow();
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(true);
        WebView opened = AppDriver.webView(web.getWindow().getDecorView());
        shadowOf(opened).getWebViewClient().onPageFinished(opened, NEXT);
        AppDriver.sendBridgeMessage(opened, WebNewConstant.HANDLER_NFC, "{\"operation\":\"start\"}", "cb_1");
        ShadowLooper.idleMainLooper();
        assertEquals(0, JSON.parseObject(lastMessageToPage(opened).getString("responseData")).getIntValue("code"));

        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x0A, 0x1B, (byte) 0xFF}),
                ClassParameter.from(int[].class, new int[]{1}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        web.onNewIntent(intent);
        ShadowLooper.idleMainLooper();
        JSONObject message = lastMessageToPage(opened);
        assertEquals("nfcDataCallBack", message.getString("handlerName"));
        assertEquals("0A1BFF", JSON.parseObject(message.getString("data")).getString("tagId"));
    }

    @Test
    public void pagePicksAFileAndGetsItsContent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "报告.txt");
        java.nio.file.Files.write(file.toPath(), "hello".getBytes("UTF-8"));
        CommonWebCoreActivity web = pushWindow();
        WebView opened = AppDriver.webView(web.getWindow().getDecorView());
        shadowOf(opened).getWebViewClient().onPageFinished(opened, NEXT);
        AppDriver.sendBridgeMessage(opened, WebNewConstant.HANDLER_FILE_PICKER, "{\"type\":\"nativeFile\"}", "cb_1");
        ShadowLooper.idleMainLooper();

        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        JSONObject answer = null;
        for (int i = 0; i < 100 && answer == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            JSONObject message = lastMessageToPage(opened);
            if ("cb_1".equals(message.getString("responseId"))) {
                answer = JSON.parseObject(message.getString("responseData"));
            }
        }
        assertNotNull(answer);
        assertEquals(0, answer.getIntValue("code"));
        assertEquals("报告.txt", answer.getJSONObject("data").getString("name"));
        assertEquals(android.util.Base64.encodeToString("hello".getBytes("UTF-8"), android.util.Base64.NO_WRAP),
                answer.getJSONObject("data").getString("base64").replaceAll("\\s", ""));
    }

    @Test
    public void nfcOnADeviceWithoutNfcTellsThePage() {
        CommonWebCoreActivity web = pushWindow();
        WebView opened = AppDriver.webView(web.getWindow().getDecorView());
        shadowOf(opened).getWebViewClient().onPageFinished(opened, NEXT);
        AppDriver.sendBridgeMessage(opened, WebNewConstant.HANDLER_NFC, "{\"operation\":\"start\"}", "cb_1");
        // The error goes to the page before the call's own answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        JSONObject message = lastMessageToPage(opened);
        assertEquals("nfcDataCallBack", message.getString("handlerName"));
        assertEquals("您的设备不支持NFC功能", JSON.parseObject(message.getString("data")).getString("error"));
    }
}
