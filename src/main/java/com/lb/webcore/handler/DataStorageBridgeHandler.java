/*
 * Lets a web page set, get and remove string values in the app's key-value store. The handler
 * parses the message and picks the operation from its "type" field. Each operation checks the key
 * before calling KeyValueStoreManager. The store's result map is serialized with fastjson and sent
 * back as is, unlike the errorResponse replies used for validation failures.
 */
package com.lb.webcore.handler;

import android.content.Context;
import android.webkit.WebView;

import com.ef.common.component.storage.keyvalue.KeyValueStoreManager;
import com.lb.webcore.jsbridge.core.BridgeHandler;
import com.lb.webcore.jsbridge.core.CallBackFunction;
import com.pf.utilcode.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataStorageBridgeHandler extends BridgeHandler {

    private final String SET_DATA = "setData";
    private final String GET_DATA = "getData";
    private final String REMOVE_DATA = "removeData";
    private final String KEY = "key";
    private final String VALUE = "value";

    @Override
    public boolean handler(Context context, WebView webView, String handlerName, String data,
                           CallBackFunction callBackFunction) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when "type" is missing, which produces the error
            // reply below. An unknown type matches no branch, and no reply is sent.
            String type = jsonObject.getString("type");
            if (type.equals(SET_DATA)) {
                setData(jsonObject, callBackFunction);
            } else if (type.equals(GET_DATA)) {
                getData(jsonObject, callBackFunction);
            } else if (type.equals(REMOVE_DATA)) {
                removeData(jsonObject, callBackFunction);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; anything else thrown while handling the message
            // propagates to the caller.
            e.printStackTrace();
            callBackFunction.onCallBack(errorResponse(e.getMessage()));
        }
        return true;
    }

    private void removeData(JSONObject jsonObject, CallBackFunction callBackFunction) {
        // optString returns an empty string for a missing key, so absent and empty keys are both
        // rejected before the store is touched.
        String key = jsonObject.optString(KEY);
        if (StringUtils.isEmpty(key)) {
            callBackFunction.onCallBack(errorResponse(("key值不能为空")));
            return;
        }
        // The reply is sent only from the listener, once the store reports its result map.
        KeyValueStoreManager.getInstance().removeItem(key, new KeyValueStoreManager.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> map) {
                callBackFunction.onCallBack(
                        com.alibaba.fastjson.JSONObject.toJSONString(map));
            }
        });
    }


    /**
     * 通过KVStore获取数据
     *
     * @param value
     * @param callBackFunction
     */
    private void getData(JSONObject value, CallBackFunction callBackFunction) {
        String key = value.optString(KEY);
        if (StringUtils.isEmpty(key)) {
            callBackFunction.onCallBack(errorResponse(("key值不能为空")));
            return;
        }
        KeyValueStoreManager.getInstance().getItem(key, new KeyValueStoreManager.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> map) {
                callBackFunction.onCallBack(com.alibaba.fastjson.JSONObject.toJSONString(map));
            }
        });
    }

    /**
     * 通过KVStore存储数据
     *
     * @param jsonObject
     * @param callBackFunction
     */
    private void setData(JSONObject jsonObject, CallBackFunction callBackFunction) {
        String key = jsonObject.optString(KEY);
        if (StringUtils.isEmpty(key)) {
            callBackFunction.onCallBack(errorResponse(("key值不能为空")));
            return;
        }
        // A missing "value" becomes an empty string, so {"type":"setData","key":"k"} stores ""
        // under k.
        String value = jsonObject.optString(VALUE);
        KeyValueStoreManager.getInstance()
                .setItem(key, value, new KeyValueStoreManager.OnResultReceivedListener() {
                    @Override
                    public void onReceived(Map<String, Object> map) {
                        callBackFunction.onCallBack(
                                com.alibaba.fastjson.JSONObject.toJSONString(map));
                    }
                });

    }
}
