/*
 * Carries JSON messages between native code and a page's ospjsBridge object in both directions.
 * Outgoing messages from callHandler or sendResponse are escaped into a string literal passed to
 * _handleMessageFromObjC and evaluated on the main thread; callHandler also stores its callback
 * under a generated id. Incoming traffic is pulled by fetchAndMessageFromJs, which evaluates
 * _fetchQueue, unescapes the returned array, and either completes a stored callback by responseId
 * or routes the message to a handler registered in Bridge.INSTANCE. A handler runs only if it is
 * white-listed, the page's origin is in apiSecurityList, or the apiSecurityDisable preference is
 * true.
 */
package com.lb.webcore.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.lb.webcore.handler.ApiSecurityBridgeHandler;
import com.lb.webcore.jsbridge.core.Bridge;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.OnBridgeCallback;
import com.lb.webcore.ui.WebNewConstant;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewBridgeHandler {
    private static final String MESSAGE_DATA = "data";
    private static final String MESSAGE_HANDLER_NAME = "handlerName";
    private static final String MESSAGE_CALLBACK_ID = "callbackId";
    private static final String MESSAGE_RESPONSE_ID = "responseId";
    private static final String MESSAGE_RESPONSE_DATA = "responseData";
    private static final String MESSAGE_JS_RESPONSE_SCRIPT = "ospjsBridge._handleMessageFromObjC($data$)";
    private static final String MESSAGE_JS_FETCH_SCRIPT = "ospjsBridge._fetchQueue()";
    private static final String MESSAGE_PARAM_HOLDER = "$data$";
    /**
     * Ids look like cb_3_1520: the incremented counter, an underscore, then the calling thread's
     * CPU time in milliseconds.
     */
    public static final String CALLBACK_ID_FORMAT = "cb_%s";

    private static final String TAG = "WebViewBridgeHandler";
    /**
     * Pre-incremented when used, so the first callback id starts with 1.
     */
    private long mUniqueId = 0;
    private Handler mMainHandler;

    /**
     * Pending native-to-page callbacks keyed by callback id; an entry is removed once the page
     * answers with that id as responseId.
     */
    private Map<String, OnBridgeCallback> bridgeCallbackMap;
    private WebView mWebView;
    private onBridgeLoadedListener onBridgeLoadedListener;

    //已授权的域名列表（本地页面为已授权的目录 file:///...）
    private final List<String> apiSecurityList=new ArrayList<>();
    //无需权限验证的接口
    private final List<String> apiSecurityWhiteList = Arrays.asList(WebNewConstant.HANDLER_API_SECURITY,WebNewConstant.HANDLER_PERFORMANCE_TIMEING_LOG,WebNewConstant.HANDLER_WEB_HTTP_LOG);
    public WebViewBridgeHandler( WebView webView) {
        super();
        // Bound to the main looper so the evaluateJavascript calls posted by dispatchMessage and
        // sendResponse run on the UI thread whichever thread calls them.
        this.mMainHandler = new Handler(Looper.getMainLooper());
        this.bridgeCallbackMap = new HashMap<>();
        this.mWebView = webView;
    }
    public void setOnBridgeLoadedListener(WebViewBridgeHandler.onBridgeLoadedListener onBridgeLoadedListener) {
        this.onBridgeLoadedListener = onBridgeLoadedListener;
    }
    /**
     * Called by InjectJsMiddlewareWebClient right after the bridge script is evaluated, so the
     * listener knows page handlers can now be called.
     */
    void onBridgeLoaded() {
        if (onBridgeLoadedListener != null) {
            onBridgeLoadedListener.onBridgeLoaded(mWebView);
        }
    }




    /**
     * With null data the message has no data key; without a callback nothing is stored and the
     * page gets no callbackId. Any exception while building is printed and whatever was put is
     * still dispatched.
     */
    public void callHandler( String handlerName, String data, OnBridgeCallback callBack) {
        JSONObject message = null;
        try {
            message = new JSONObject();
            if (data != null) {
                message.put(MESSAGE_DATA, data);
            }
            if (callBack != null) {
                //使用自增序号结合时间的方式
                String callbackId = String.format(CALLBACK_ID_FORMAT, ++mUniqueId + "_" + SystemClock.currentThreadTimeMillis()) ;
                message.put(MESSAGE_CALLBACK_ID, callbackId);
                bridgeCallbackMap.put(callbackId, callBack);
            }
            if (!TextUtils.isEmpty(handlerName)) {
                message.put(MESSAGE_HANDLER_NAME, handlerName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchMessage(message);
    }

    public void dispatchMessage(JSONObject message) {
        //escape special characters for json string  包含着引号
        String javascriptCommand = MESSAGE_JS_RESPONSE_SCRIPT.replace(MESSAGE_PARAM_HOLDER, escape(message.toString()));

        LogUtils.i("原生调用js脚本为:->"+javascriptCommand);
        mMainHandler.post(()->{
            mWebView.evaluateJavascript(javascriptCommand, null);
        });

    }

    /**
     * Runs on each message-scheme navigation. evaluateJavascript hands the script's result back
     * JSON-encoded, so the array string arrives wrapped in quotes with escaped characters, which
     * unescape removes.
     */
    void fetchAndMessageFromJs() {
        mWebView.evaluateJavascript(MESSAGE_JS_FETCH_SCRIPT, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String messageJson) {
                messageJson = unescape(messageJson);
                // A null result, or one whose body is the text null, skips processing.
                if (messageJson != null) {
                    try {
                        JSONArray messages = new JSONArray(messageJson);
                        for (int i = 0; i < messages.length(); i++) {
                            JSONObject message = messages.getJSONObject(i);
                            LogUtils.i("收到网页发来的消息:"+message.toString());
                            String responseId = message.optString(MESSAGE_RESPONSE_ID);
                            String responseMessage = message.optString(MESSAGE_RESPONSE_DATA);
                            // A message with responseId answers an earlier callHandler; an unknown
                            // id is dropped and the loop moves on.
                            if (!TextUtils.isEmpty(responseId)) {
                                Log.i(TAG,"消息类型：调用网页的回调结果");
                                if (bridgeCallbackMap.containsKey(responseId)) {
                                    OnBridgeCallback onBridgeCallBack=bridgeCallbackMap.get(responseId);
                                    onBridgeCallBack.onCallBack(responseMessage);
                                    bridgeCallbackMap.remove(responseId);

                                }
                                continue;
                            }
                            String callbackId = message.optString(MESSAGE_CALLBACK_ID);
                            // Messages with no handlerName are routed to the handler registered as
                            // send.
                            String handlerName=message.optString(MESSAGE_HANDLER_NAME, "send");//网页调用时没指定则默认为 send
                            //根据名称调用相关的handler
                            if (Bridge.INSTANCE.getMessageHandlers().containsKey(handlerName)) {
                                BridgeHandler bridgeHandler=Bridge.INSTANCE.getMessageHandlers().get(handlerName);
                                // The authorised-origin list is handed to this handler type before
                                // the security check below.
                                if (bridgeHandler instanceof ApiSecurityBridgeHandler){
                                    ((ApiSecurityBridgeHandler) bridgeHandler).setApiSecurityList(apiSecurityList);
                                }
                                if (mWebView==null){
                                    LogUtils.e("WebView : null");
                                    // Returning here ends processing of the whole batch, not just
                                    // this message.
                                    return;
                                }
                                String webUrl=mWebView.getUrl();
                                String[] strings=webUrl.split("/");
                                //apiSecurityDisable 为 true 时不做权限验证
                                SPUtils spUtils = SPUtils.getInstance();
                                boolean apiSecurityDisable = spUtils.getBoolean("apiSecurityDisable", false);
                                //不在免验证接口中且当前域名未授权
                                if(!apiSecurityWhiteList.contains(handlerName)&&(webUrl.startsWith("file:") ? !isGrantedLocalPage(webUrl) : (strings.length<3||!apiSecurityList.contains(strings[0] + "//" + strings[2])))&&!apiSecurityDisable){
                                    //权限验证失败
                                    LogUtils.e("权限验证失败："+handlerName);
                                    // A refused call gets only a toast; no response is sent back
                                    // for its callbackId.
                                    Toast.makeText(mWebView.getContext().getApplicationContext(),handlerName +"接口未授权"+handlerName,Toast.LENGTH_SHORT).show();
                                }else {
                                    // The handler answers through CallBack, which returns the
                                    // page's callbackId as responseId.
                                    bridgeHandler.handler(mWebView.getContext(), mWebView, handlerName,message.optString(MESSAGE_DATA), new CallBack( callbackId));
                                }
                            } else {
                                LogUtils.e("未注册handlerName："+handlerName);
                                Toast.makeText(mWebView.getContext().getApplicationContext(),"未注册handlerName："+handlerName,Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 本地页面（file:）只在已授权的目录（file:///目录）之内才算授权；WebView 报告的 file:/ 或 file:/// 写法都按 file:/// 比较
     */
    private boolean isGrantedLocalPage(String webUrl) {
        String page = webUrl.replaceFirst("^file:/*", "file:///");
        for (String origin : apiSecurityList) {
            if (origin.startsWith("file:///") && page.startsWith(origin + "/")) {
                return true;
            }
        }
        return false;
    }

    public void sendResponse(String data, String responseId) {
        if (data != null && !(data instanceof String)) {
            return;
        }
        // Messages the page sent without a callbackId reach here with an empty id, so no reply is
        // sent.
        if(TextUtils.isEmpty(responseId)){
            return;
        }
        if(data==null){
            Log.e(TAG,"responseData不能为空！！！！！！");
        }
        JSONObject message = new JSONObject();
        if(responseId!=null) {
            try {
                message.put(MESSAGE_RESPONSE_ID, responseId);
                // With null data, JSONObject.put removes the key, so the page receives the
                // responseId without responseData.
                message.put(MESSAGE_RESPONSE_DATA, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int length = message.length();
            String message_str = message.toString();
            // Responses over 5000 characters are logged by id only, keeping large payloads out of
            // the log.
            if (message_str.length() <= 5000) {
                LogUtils.i("通知网页回调结果:" + message_str);
            } else {
                LogUtils.i("数据回调到网页" + MESSAGE_CALLBACK_ID + "=" + responseId);
            }
            String javascriptCommand = MESSAGE_JS_RESPONSE_SCRIPT.replace(MESSAGE_PARAM_HOLDER, escape(message.toString()));

            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript(javascriptCommand, null);

                }
            });
        }
    }

    /**
     * Reverses escape on a JSON string literal: it strips the first and last characters, then
     * undoes the doubled backslashes and escaped quotes, so the text "[{\"a\":1}]" becomes
     * [{"a":1}]. Empty input, or a body equal to null, returns null.
     */
    public static String unescape(String message) {
        if (message != null && !message.isEmpty()) {
            String ret = message.substring(1, message.length() - 1);
            ret = ret.replace("\\\\", "\\");
            ret = ret.replace("\\\"", "\"");
            if ("null".equals(ret)) {
                return null;
            }
            return ret;
        }
        return null;
    }



    public static String escape(String message) {
        if (message != null && !message.isEmpty()) {
            String ret = message.replace("\\", "\\\\");
            ret = ret.replace("\"", "\\\"");
            ret = "\"" + ret + "\"";
            return ret;
        }
        // Null or empty input yields the quoted text "null", which unescape maps back to null.
        return "\"" + "null" + "\"";
    }

    //回调到web处理
    public class CallBack implements CallBackFunction {

        /**
         * The page's callbackId; empty when the page sent none, in which case sendResponse drops
         * the reply.
         */
        private String callbackId;

        public CallBack( String callbackId) {
            super();
            this.callbackId = callbackId;
        }

        @Override
        public void onCallBack(String data) {
            sendResponse(data, callbackId);
        }
    }


    /**
     * Implemented by callers that must wait until the bridge script has been injected before
     * calling page handlers.
     */
    public interface onBridgeLoadedListener {
        void onBridgeLoaded(WebView webView);
    }

}
