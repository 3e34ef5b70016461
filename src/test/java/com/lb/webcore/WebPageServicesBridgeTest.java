package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ef.activity.CommonSpaceManagerActivity;
import com.ef.common.component.webview.OptionMenuParams;
import com.galvolia.preview.filePreview.FilePreviewActivity;
import com.galvolia.preview.filePreview.FilePreviewBean;
import com.jaltatec.constant.EnvironmentVariable;
import com.lb.webcore.custom.InjectJsMiddlewareWebClient;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.handler.CacheManageBridgeHandler;
import com.lb.webcore.handler.DataStorageBridgeHandler;
import com.lb.webcore.handler.FileBridgeHandler;
import com.lb.webcore.handler.PayBridgeHandler;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.ui.OptionMenuView;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Job 18, bridge handlers for a page's storage, payment, file preview, cache management and option menu: each call
 * goes in the way the page's bridge sends it and the answer is read from the script the page
 * receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageServicesBridgeTest {

    private static final String PAGE = "http://127.0.0.1:18080/h5/index.html";
    private static final String FETCH = "ospjsBridge._fetchQueue()";
    private static final String RECEIVE = "ospjsBridge._handleMessageFromObjC(";

    private Activity activity;
    private WebView webView;
    private InjectJsMiddlewareWebClient client;

    @Before
    public void setUp() {
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, new DataStorageBridgeHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WX_PAY, PayBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_ALI_PAY, PayBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_FILE_PREVIEW, FileBridgeHandler.INSTANCE);
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_CACHE_MANAGE, CacheManageBridgeHandler.INSTANCE);
        SPUtils.getInstance().put("apiSecurityDisable", true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        client = new InjectJsMiddlewareWebClient();
        webView.setWebViewClient(client);
        webView.loadUrl(PAGE);
        client.onPageFinished(webView, PAGE);
    }

    /** Sends one message the way the page's bridge does and returns the page's answer. */
    private JSONObject call(String handlerName, String data, String callbackId) {
        send(handlerName, data, callbackId);
        JSONObject answer = lastMessageToPage();
        assertEquals(callbackId, answer.getString("responseId"));
        return JSON.parseObject(answer.getString("responseData"));
    }

    private void send(String handlerName, String data, String callbackId) {
        JSONObject message = new JSONObject();
        message.put("handlerName", handlerName);
        message.put("data", data);
        message.put("callbackId", callbackId);
        JSONArray queue = new JSONArray();
        queue.add(message);
        client.shouldOverrideUrlLoading(webView, "efjbscheme://__QUEUE_MESSAGE__/");
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(FETCH, shadow.getLastEvaluatedJavascript());
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue(WebViewBridgeHandler.escape(queue.toJSONString()));
        ShadowLooper.idleMainLooper();
    }

    private JSONObject lastMessageToPage() {
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith(RECEIVE));
        return JSON.parseObject(WebViewBridgeHandler.unescape(script.substring(RECEIVE.length(), script.length() - 1)));
    }

    @Test
    public void pageStoresReadsAndRemovesAValue() {
        assertEquals(0, call(WebNewConstant.HANDLER_KEY_VALUE_MANAGER,
                "{\"type\":\"setData\",\"key\":\"draft\",\"value\":\"第一稿\"}", "cb_1").getIntValue("code"));
        JSONObject read = call(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"getData\",\"key\":\"draft\"}", "cb_2");
        assertEquals(0, read.getIntValue("code"));
        assertEquals("第一稿", read.getString("data"));
        call(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"removeData\",\"key\":\"draft\"}", "cb_3");
        assertEquals(-1, call(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"getData\",\"key\":\"draft\"}", "cb_4").getIntValue("code"));
        assertEquals(-1, call(WebNewConstant.HANDLER_KEY_VALUE_MANAGER, "{\"type\":\"setData\",\"value\":\"x\"}", "cb_5").getIntValue("code"));
    }

    @Test
    public void paymentsAreAnsweredNotPaid() {
        String wxOrder = "{\"appId\":\"wx1\",\"prepayId\":\"p1\",\"partnerid\":\"m1\",\"noncestr\":\"n\",\"package\":\"Sign=WXPay\",\"timestamp\":\"1\",\"sign\":\"s\"}";
        JSONObject wx = call(WebNewConstant.HANDLER_WX_PAY, new JSONObject().fluentPut("orderInfo", wxOrder).toJSONString(), "cb_1");
        assertEquals(-1, wx.getIntValue("code"));
        JSONObject ali = call(WebNewConstant.HANDLER_ALI_PAY, "{\"orderInfo\":\"app_id=1&biz_content=x\"}", "cb_2");
        assertEquals(-1, ali.getIntValue("code"));
        // A WeChat order without orderInfo fails before any channel is asked.
        assertEquals(-1, call(WebNewConstant.HANDLER_WX_PAY, "{}", "cb_3").getIntValue("code"));
    }

    @Test
    public void filePreviewOpensThePreviewScreen() {
        EnvironmentVariable.setProperty("supportNewFilePreview", "1");
        send(WebNewConstant.HANDLER_FILE_PREVIEW,
                "{\"url\":\"http://127.0.0.1:18080/files/a.pdf\",\"fileName\":\"a.pdf\",\"extraData\":\"{\\\"大小\\\":\\\"1KB\\\"}\"}", "cb_1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FilePreviewActivity.class.getName(), started.getComponent().getClassName());
        FilePreviewBean bean = (FilePreviewBean) started.getSerializableExtra("filePreviewBean");
        assertEquals("a.pdf", bean.getFileName());
        assertEquals("1KB", bean.getExtraData().get("大小"));
    }

    @Test
    public void cacheManageOpensTheStorageScreen() {
        send(WebNewConstant.HANDLER_CACHE_MANAGE, "{}", "cb_1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CommonSpaceManagerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void optionMenuTapIsSentToThePage() {
        OptionMenuView menu = new OptionMenuView(activity);
        menu.setBridgeHandler(client.getWebViewBridgeHandler());
        OptionMenuParams params = new OptionMenuParams();
        params.setShow(true);
        params.setTitle("保存");
        params.setRedDot(-1);
        menu.setOptionMenuParams(params);
        View title = menu.findViewById(R.id.tv_menu_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.iv_more).getVisibility());
        title.performClick();
        ShadowLooper.idleMainLooper();
        JSONObject message = lastMessageToPage();
        assertEquals(WebNewConstant.HANDLER_OPTION_MENU, message.getString("handlerName"));
        assertEquals(0, JSON.parseObject(message.getString("data")).getIntValue("index"));
    }
}
