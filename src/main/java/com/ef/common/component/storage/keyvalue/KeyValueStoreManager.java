package com.ef.common.component.storage.keyvalue;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-value store that web pages use through the JS bridge (setData/getData/removeData).
 * Values are kept in their own SharedPreferences file, so they survive restarts. Each call answers
 * its listener with {"code": 0, "msg": "success", "data": value}; getItem of an unknown key
 * answers code -1.
 */
public class KeyValueStoreManager {

    private static final String SP_NAME = "KeyValueStore";

    private static volatile KeyValueStoreManager instance;

    private KeyValueStoreManager() {
    }

    public static KeyValueStoreManager getInstance() {
        if (instance == null) {
            synchronized (KeyValueStoreManager.class) {
                if (instance == null) {
                    instance = new KeyValueStoreManager();
                }
            }
        }
        return instance;
    }

    public void setItem(String key, String value, OnResultReceivedListener listener) {
        SPUtils.getInstance(SP_NAME).put(key, value, true);
        listener.onReceived(result(0, "success", value));
    }

    public void getItem(String key, OnResultReceivedListener listener) {
        SPUtils sp = SPUtils.getInstance(SP_NAME);
        if (!sp.contains(key)) {
            listener.onReceived(result(-1, "key不存在", null));
            return;
        }
        listener.onReceived(result(0, "success", sp.getString(key)));
    }

    public void removeItem(String key, OnResultReceivedListener listener) {
        SPUtils.getInstance(SP_NAME).remove(key, true);
        listener.onReceived(result(0, "success", null));
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    public interface OnResultReceivedListener {
        void onReceived(Map<String, Object> map);
    }
}
