package com.cydevio.security.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydevio.cytavio.sdk.ApiV1;

public class ShareUtils {
    private static final String SHARE_NAME = "share_cydevio_sdk";
    public static final String SHARED_GESTURE = "gesture";
    public static final String SHARED_GESTURE_ERROR_COUNT = "app_gesture_error_count";
    public static final String PROTECT_TYPE = "protect_type";
    public static final String USERID_KEY = "cydevio_userid";
    public static final String REFRESH_TOKEN = "cydevio_refreshtoken";
    public static final String ACTIVE_MODE = "cydevio_activemode";
    public static final String DELAY_TIME = "cydevio_delay_time";
    public static final String SHARED_FINGERPRINT_ID = "fingerprint_id";

    public static void saveValue(String key, String value) {
        SharedPreferences.Editor edit = CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context
                .MODE_PRIVATE).edit();
        edit.putString(key, ApiV1.commonEncryptData(CydevioSDK.getContext(), value));
        edit.apply();
    }

    public static String getValue(String key) {
        String string = CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getString(key,
                "");
        if (TextUtils.isEmpty(string)) return null;
        return ApiV1.commonDecryptData(CydevioSDK.getContext(), string);
    }

    public static int getGestureErrorCount() {
        String string = CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getString
                (SHARED_GESTURE_ERROR_COUNT, "");
        if (TextUtils.isEmpty(string)) return 0;
        String sDecryptData = ApiV1.commonDecryptData(CydevioSDK.getContext(), string);
        if (TextUtils.isEmpty(sDecryptData)) {
            return 0;
        }
        return Integer.parseInt(sDecryptData);
    }


    public static void saveLong(String key, long value) {
        SharedPreferences.Editor edit = CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context
                .MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(String key) {
        return CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void removeValue(String key) {
        SharedPreferences.Editor edit = CydevioSDK.getContext().getSharedPreferences(SHARE_NAME, Context
                .MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }
}
