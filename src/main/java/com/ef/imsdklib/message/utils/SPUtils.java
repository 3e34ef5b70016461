package com.ef.imsdklib.message.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ef.imsdklib.message.common.IMContext;

/**
 * IM SDK 自己的 SharedPreferences 存取
 */
public class SPUtils {

    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("im_sdk_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils(IMContext.getInstance().getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
