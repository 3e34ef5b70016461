package com.cydevio.security.sdk;

import android.text.TextUtils;
import android.util.Log;

class LogUtils {
    private static String TAG = "cydevioSdk";

    public static void info(String message) {
        if (CydevioSDK.getDebug()&&!TextUtils.isEmpty(message)){
            Log.i(TAG, message);
        }
    }
}
