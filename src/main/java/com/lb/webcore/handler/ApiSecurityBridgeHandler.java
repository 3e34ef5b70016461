/*
 * Answers a web page's request to enable API entries for an app id. The page sends JSON with
 * appId. The handler reads a JSON map of app id to entry list from shared preferences under
 * apiSecurityLocalHost. It appends that app's entries to the list given earlier through
 * setApiSecurityList on the shared instance. Every outcome, parse failures included, is answered
 * through the callback.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.ef.utils.GsonUtil;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.lb.webcore.jsbridge.core.ChainBridgeHandler;
import com.pf.utilcode.util.SPUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApiSecurityBridgeHandler extends ChainBridgeHandler {


    private static final ApiSecurityBridgeHandler sApiSecurityBridgeHandler = new ApiSecurityBridgeHandler();
    /**
     * This list is owned by whoever passes it in, and the handler appends to it in place. It stays
     * null until setApiSecurityList is called, and any request before then gets the error reply.
     */
    private List<String> apiSecurityList;

    public static ApiSecurityBridgeHandler getInstance() {
        return sApiSecurityBridgeHandler;
    }
    public void setApiSecurityList(List<String> apiSecurityList){
        this.apiSecurityList = apiSecurityList;
    }
    @Override
    public boolean handlerJsMessage(Context context, WebView webView, String handlerName, String data,
                                    CallBackFunction callBackFunction) {
        handleApiSecurity(data, callBackFunction);
        return true;
    }

    private void handleApiSecurity(String data, CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String appId = jsonObject.optString("appId");
            jsonObject.optString("appSecret");
            String apiSecurityLocalHost = SPUtils.getInstance().getString("apiSecurityLocalHost");
            Map<String, List<String>> stringListMap = GsonUtil.gsonToMaps(apiSecurityLocalHost);
            if(stringListMap == null){
                callBackFunction.onCallBack(errorResponse("配置错误！"));
                return;
            }
            // Example: a stored {"app1":["a","b"]} with appId "app1" adds "a" and "b". An unknown
            // or absent appId gets the configuration error. Repeating a request appends the same
            // entries again, because addAll keeps duplicates.
            List<String> strings = stringListMap.get(appId);
            if(strings!= null){
                if(apiSecurityList != null){
                    apiSecurityList.addAll(strings);
                    callBackFunction.onCallBack(successResponse(""));
                }else{
                    callBackFunction.onCallBack(errorResponse("系统异常！"));
                }
            }else{
                callBackFunction.onCallBack(errorResponse("配置错误！"));
            }
        } catch (Throwable e) {
            // Because Throwable is caught, malformed JSON or null data still produces an error
            // reply carrying the exception message.
            e.printStackTrace();
            callBackFunction.onCallBack(errorResponse(e.getMessage()));
        }
    }

}
