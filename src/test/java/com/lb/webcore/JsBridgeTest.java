package com.lb.webcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lb.webcore.custom.InjectJsMiddlewareWebClient;
import com.lb.webcore.custom.WebViewBridgeHandler;
import com.lb.webcore.handler.ApiSecurityBridgeHandler;
import com.lb.webcore.bean.WebEventModel;
import com.lb.webcore.handler.EnvDataQueryHandler;
import com.lb.webcore.handler.WebEventHandler;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.ui.WebNewConstant;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 18 (JS bridge): a page queues a call, signals it with the bridge's URL scheme, the web
 * client fetches the queue and dispatches it, and the answer comes back through the script that
 * the page's bridge receives. Calls from a page whose origin was not authorized get no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private static final String PAGE = "http://127.0.0.1:18080/h5/index.html";
    private static final String FETCH = "ospjsBridge._fetchQueue()";
    private static final String RECEIVE = "ospjsBridge._handleMessageFromObjC(";

    private WebView webView;
    private InjectJsMiddlewareWebClient client;

    @Before
    public void setUp() {
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_API_SECURITY, ApiSecurityBridgeHandler.getInstance());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, new EnvDataQueryHandler());
        Bridge.INSTANCE.registerHandler(WebNewConstant.HANDLER_WEB_EVENT, WebEventHandler.INSTANCE);
        EnvironmentVariable.setProperty("xdsdkAppID", "OSPMobileAlrovioSafe");
        SPUtils.getInstance().put("apiSecurityLocalHost", "{\"h5demo\":[\"http://127.0.0.1:18080\"]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        client = new InjectJsMiddlewareWebClient();
        webView.setWebViewClient(client);
        webView.loadUrl(PAGE);
        client.onPageFinished(webView, PAGE);
    }

    /** Sends one message the way the page's bridge does and returns the page's answer, or null. */
    private JSONObject call(String handlerName, String data, String callbackId) {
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
        String script = shadow.getLastEvaluatedJavascript();
        if (!script.startsWith(RECEIVE)) {
            return null;
        }
        String arg = script.substring(RECEIVE.length(), script.length() - 1);
        JSONObject answer = JSON.parseObject(WebViewBridgeHandler.unescape(arg));
        assertEquals(callbackId, answer.getString("responseId"));
        return JSON.parseObject(answer.getString("responseData"));
    }

    @Test
    public void authorizedPageQueriesSettings() {
        JSONObject granted = call(WebNewConstant.HANDLER_API_SECURITY, "{\"appId\":\"h5demo\"}", "cb_1");
        assertEquals(0, granted.getIntValue("code"));
        JSONObject env = call(WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2");
        assertEquals(0, env.getIntValue("code"));
        assertEquals("OSPMobileAlrovioSafe", env.getJSONObject("data").getString("xdsdkAppID"));
    }

    @Test
    public void unknownAppIdIsRefusedAndUnauthorizedCallsGetNoAnswer() {
        JSONObject refused = call(WebNewConstant.HANDLER_API_SECURITY, "{\"appId\":\"other\"}", "cb_1");
        assertEquals(-1, refused.getIntValue("code"));
        assertEquals(null, call(WebNewConstant.HANDLER_KEY_ENV_DATA_QUERY, "[\"xdsdkAppID\"]", "cb_2"));
    }

    @Test
    public void pageEventIsPostedToTheApp() {
        EventSubscriber subscriber = new EventSubscriber();
        List<WebEventModel> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            call(WebNewConstant.HANDLER_API_SECURITY, "{\"appId\":\"h5demo\"}", "cb_1");
            assertEquals(0, call(WebNewConstant.HANDLER_WEB_EVENT, "{\"name\":\"emit\",\"data\":\"refresh\"}", "cb_2").getIntValue("code"));
            assertEquals(-1, call(WebNewConstant.HANDLER_WEB_EVENT, "{\"data\":\"refresh\"}", "cb_3").getIntValue("code"));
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
