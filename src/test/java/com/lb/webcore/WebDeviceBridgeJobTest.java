package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.common.component.scan.ScanHelper;
import com.jaltatec.AppDriver;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.ui.CommonWebCoreActivity;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 18 from the app's start: a scanned link opens the in-app browser (18.1), and the page's
 * bridge calls for device data (18.3), a native HTTP request (18.11), installed apps (18.12), the
 * location (18.7) and a database (18.10) are answered where the page's bridge receives them; a
 * file it links to is downloaded (18.13), and the page closes its window (18.2).
 */
@RunWith(RobolectricTestRunner.class)
public class WebDeviceBridgeJobTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";
    private static final String RECEIVE = "ospjsBridge._handleMessageFromObjC(";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)"); // as Android's runtime sets it
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sends one message the way the page's bridge does. */
    private static void send(WebView webView, String handlerName, String data, String callbackId) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data);
        message.put("callbackId", callbackId);
        JSONArray queue = new JSONArray();
        queue.add(message);
        ShadowWebView shadow = shadowOf(webView);
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "efjbscheme://__QUEUE_MESSAGE__/");
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(WebViewBridgeHandler.escape(queue.toJSONString()));
    }

    /** Waits for the page's answer to a call. */
    private static JSONObject answer(WebView webView, String callbackId) {
        for (int i = 0; i < 50; i++) {
            AppDriver.run(100);
            String script = shadowOf(webView).getLastEvaluatedJavascript();
            if (script.startsWith(RECEIVE)) {
                JSONObject answer = JSON.parseObject(WebViewBridgeHandler.unescape(script.substring(RECEIVE.length(), script.length() - 1)));
                if (callbackId.equals(answer.getString("responseId"))) {
                    return JSON.parseObject(answer.getString("responseData"));
                }
            }
        }
        throw new AssertionError("no answer to " + callbackId);
    }

    private static JSONObject call(WebView webView, String handlerName, String data, String callbackId) {
        send(webView, handlerName, data, callbackId);
        return answer(webView, callbackId);
    }

    @Test
    public void scannedLinkOpensThePageAndItsBridgeCallsAreAnswered() {
        // the page's database goes under the app's external data folder, as on a phone
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Activity splash = AppDriver.launch();
        AppDriver.run(1000);
        SPUtils.getInstance().put("apiSecurityDisable", true);
        ScanHelper.getInstance().handlerResult(splash, PAGE);
        Activity web = AppDriver.next(5_000);
        assertTrue(String.valueOf(web), web instanceof CommonWebCoreActivity);
        WebView page = findWebView(web.getWindow().getDecorView());
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);

        JSONObject device = call(page, WebNewConstant.HANDLER_DEVICE_INFO, "{}", "cb_1");
        assertEquals(web.getString(com.pm.app.R.string.app_name), device.getJSONObject("data").getString("appName"));

        JSONObject fetched = call(page, WebNewConstant.HANDLER_WEB_REQUEST, "{\"url\":\"" + PAGE + "\",\"method\":\"GET\"}", "cb_2");
        assertEquals(0, fetched.getIntValue("code"));
        assertTrue(fetched.getString("data"), fetched.getString("data").contains("<html"));

        JSONObject apps = call(page, WebNewConstant.HANDLER_WEB_CHECK_APP, "[\"" + web.getPackageName() + "\",\"com.none.app\"]", "cb_3");
        assertEquals("{\"" + web.getPackageName() + "\":\"1\",\"com.none.app\":\"0\"}", apps.getString("data"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.5);
        here.setLongitude(114.3);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        JSONObject location = call(page, WebNewConstant.HANDLER_WEB_GPS, "{}", "cb_4");
        assertEquals(location.toJSONString(), 0, location.getIntValue("code"));
        assertEquals(30.5, location.getJSONObject("data").getDoubleValue("lat"), 1e-6);
        assertEquals(114.3, location.getJSONObject("data").getDoubleValue("lng"), 1e-6);

        // 18.10: the page keeps rows in a database of its own and reads them back
        assertEquals(0, call(page, WebNewConstant.HANDLER_SQLITE_MANAGER, "{\"type\":\"simpleExecuteSql\",\"dbName\":\"h5\","
                + "\"sql\":[\"create table notes(k text, v text)\",\"insert into notes values('a','1')\"]}", "cb_6").getIntValue("code"));
        assertEquals("[{\"v\":\"1\"}]", call(page, WebNewConstant.HANDLER_SQLITE_MANAGER,
                "{\"type\":\"simpleSelectSql\",\"dbName\":\"h5\",\"sql\":\"select v from notes where k='a'\"}", "cb_7").getString("data"));

        // 18.13: a file the page links to is handed to the system's download manager under its own name
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(page).getDownloadListener().onDownloadStart(PAGE + "?download=1", "Dalvik/2.1.0",
                "attachment; filename=\"安全报告.pdf\"", "application/pdf", 1024);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getDestination().toString().endsWith("/安全报告.pdf"));

        // 18.2: the page closes its window
        send(page, WebNewConstant.HANDLER_POP_WINDOW, "{}", "cb_5");
        AppDriver.run(300);
        assertTrue(web.isFinishing());
    }
}
