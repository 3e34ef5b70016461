package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltatec.AppDriver;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.WebNewConstant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The in-app browser: a file the user picks reaches its page, and so does an NFC tag read
 * while it listens, or the word that the device has no NFC.
 */
@RunWith(RobolectricTestRunner.class)
public class WebWindowTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static CommonWebCoreActivity browser() {
        return (CommonWebCoreActivity) AppDriver.openWebPage(AppDriver.launch(), PAGE);
    }

    @Test
    public void nfcTagReadWhileListeningReachesThePage() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.nxp.mifare", true);
        CommonWebCoreActivity web = browser();
        shadowOf(NfcAdapter.getDefaultAdapter(web)).setEnabled(true);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_NFC, "{\"operation\":\"start\"}", "cb_1").getIntValue("code"));

        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x0A, 0x1B, (byte) 0xFF}),
                ClassParameter.from(int[].class, new int[]{1}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        web.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        JSONObject message = AppDriver.messageToPage(page, "handlerName", "nfcDataCallBack");
        assertEquals("0A1BFF", JSON.parseObject(message.getString("data")).getString("tagId"));
    }

    @Test
    public void pagePicksAFileAndGetsItsContent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "报告.txt");
        java.nio.file.Files.write(file.toPath(), "hello".getBytes("UTF-8"));
        CommonWebCoreActivity web = browser();
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_FILE_PICKER, "{\"type\":\"nativeFile\"}", "cb_1");
        AppDriver.run(200);

        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        JSONObject answer = AppDriver.answerToPage(page, "cb_1");
        assertEquals(0, answer.getIntValue("code"));
        assertEquals("报告.txt", answer.getJSONObject("data").getString("name"));
        assertEquals(android.util.Base64.encodeToString("hello".getBytes("UTF-8"), android.util.Base64.NO_WRAP),
                answer.getJSONObject("data").getString("base64").replaceAll("\\s", ""));
    }

    @Test
    public void nfcOnADeviceWithoutNfcTellsThePage() {
        WebView page = AppDriver.webView(browser().getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_NFC, "{\"operation\":\"start\"}", "cb_1");
        // The error goes to the page before the call's own answer.
        JSONObject message = AppDriver.messageToPage(page, "handlerName", "nfcDataCallBack");
        assertEquals("您的设备不支持NFC功能", JSON.parseObject(message.getString("data")).getString("error"));
    }
}
