package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.jaltatec.AppDriver;
import com.lb.webcore.bean.WebEventModel;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.ui.WebNewConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The JS bridge, in the app's browser: a page queues a call, signals it with the bridge's URL
 * scheme, the web client fetches the queue and dispatches it to the app's handlers, and the answer
 * comes back through the script that the page's bridge receives. Calls from a page whose origin
 * was not authorized get no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private static final String PAGE = "http://127.0.0.1:18080/pages/policy.html";

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    /** The page, which asked for its grant with the app id the settings name (AppDriver.pageFinished). */
    private static WebView page(String url) {
        return AppDriver.webView(AppDriver.openWebPage(AppDriver.launch(), url).getWindow().getDecorView());
    }

    @Test
    public void authorizedPageQueriesSettings() {
        WebView page = page(PAGE);
        JSONObject env = AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2");
        assertEquals(0, env.getIntValue("code"));
        assertEquals("OSPMobileAlrovioSafe", env.getJSONObject("data").getString("xdsdkAppID"));
    }

    @Test
    public void unknownAppIdIsRefusedAndUnauthorizedCallsGetNoAnswer() {
        WebView page = page("http://127.0.0.1:18080/h5/index.html"); // a page that asks for no grant
        assertEquals(-1, AppDriver.callBridge(page, WebNewConstant.HANDLER_API_SECURITY, "{\"appId\":\"other\"}", "cb_1").getIntValue("code"));
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2");
        AppDriver.run(300);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("接口未授权"));
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("cb_2"));
    }

    /**
     * A local page outside the package's folder (a page saved in Downloads), opened from a web code, asks for its
     * grant with the app id as the stand-in's pages do; its calls still get no answer.
     */
    @Test
    public void localPageOutsideThePackageIsNotAuthorized() throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "policy.html");
        assertTrue(saved.getParentFile().isDirectory() || saved.getParentFile().mkdirs());
        Files.copy(Paths.get("stubs/server/pages/policy.html"), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String url = "file://" + saved.getAbsolutePath();
        AppDriver.scanFromDrawer(AppDriver.loginToHome(), "{\"type\":\"web\",\"url\":\"" + url + "\"}");
        WebView page = AppDriver.webView(AppDriver.next(5_000).getWindow().getDecorView());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        AppDriver.pageFinished(page, url);
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2");
        AppDriver.run(300);
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("cb_2"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("接口未授权"));
    }

    /** A page served at the site's root, an address with no path, asks for its grant as pages do; its calls are then answered. */
    @Test
    public void pageAtTheSiteRootIsAuthorized() {
        WebView page = page("http://127.0.0.1:18080");
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_API_SECURITY, "{\"appId\":\"OSPMobileAlrovioSafe\"}", "cb_1").getIntValue("code"));
        assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2").getIntValue("code"));
    }

    /** The page answers its menu's tap and hides the menu in one batch of its queue: the call after the answer is handled too. */
    @Test
    public void callQueuedAfterAnAnswerIsHandled() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        WebView page = AppDriver.webView(web.getWindow().getDecorView());
        AppDriver.sendBridgeMessage(page, WebNewConstant.HANDLER_OPTION_MENU, "{\"title\":\"保存\"}", "cb_1");
        AppDriver.run(200);
        assertTrue(AppDriver.tapText(web, "保存"));
        String tap = AppDriver.messageToPage(page, "handlerName", WebNewConstant.HANDLER_OPTION_MENU).getString("callbackId");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "efjbscheme://__QUEUE_MESSAGE__/");
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(WebViewBridgeHandler.escape("[{\"responseId\":\"" + tap
                + "\",\"responseData\":\"{}\"},{\"handlerName\":\"" + WebNewConstant.HANDLER_HIDE_OPTION_MENU + "\",\"data\":\"{}\",\"callbackId\":\"cb_2\"}]"));
        AppDriver.run(200);
        assertEquals(View.GONE, AppDriver.view(web, "view_option_menu").getVisibility());
    }

    /** A menu whose first entry's icon is a path on the page's site still shows its second entry. */
    @Test
    public void menuWithAnIconPathShowsItsNextEntry() {
        Activity web = AppDriver.openWebPage(AppDriver.launch(), PAGE);
        AppDriver.sendBridgeMessage(AppDriver.webView(web.getWindow().getDecorView()), WebNewConstant.HANDLER_OPTION_MENU,
                "{\"menus\":[{\"icon\":\"img/ok.png\"},{\"title\":\"保存\"}]}", "cb_1");
        AppDriver.run(200);
        assertTrue(AppDriver.tapText(web, "保存"));
    }

    @Test
    public void pageEventIsPostedToTheApp() {
        WebView page = page(PAGE);
        EventSubscriber subscriber = new EventSubscriber();
        List<WebEventModel> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            assertEquals(0, AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_EVENT, "{\"name\":\"emit\",\"data\":\"refresh\"}", "cb_2").getIntValue("code"));
            assertEquals(-1, AppDriver.callBridge(page, WebNewConstant.HANDLER_WEB_EVENT, "{\"data\":\"refresh\"}", "cb_3").getIntValue("code"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(1, events.size());
        assertEquals("emit", events.get(0).getName());
        assertEquals("refresh", events.get(0).getData());
    }

    public static class EventSubscriber {
        final List<WebEventModel> events = new ArrayList<>();

        @Subscribe
        public void onEvent(WebEventModel event) {
            events.add(event);
        }
    }
}
