package com.pf.devops.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent key-value store of the devops SDK (SharedPreferences "osp_mobile_sdk").
 */
public final class DataOperationWrapper {
    private static SharedPreferences sp;

    private DataOperationWrapper() {
    }

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("osp_mobile_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp == null ? def : sp.getString(key, def);
    }

    public static void putString(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }
}
