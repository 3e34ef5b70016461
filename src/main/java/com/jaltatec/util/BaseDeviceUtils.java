package com.jaltatec.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's identity as the back end and crash reports see it.
 */
public class BaseDeviceUtils {

    private static final String PREFS = "BaseDeviceUtils";
    private static final String KEY_UNIQUE_ID = "uniqueId";

    /**
     * The device's Android id; a device without one gets a random id, kept so that it stays the
     * same from one start to the next.
     */
    public static String getUniqueId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_UNIQUE_ID, null);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        preferences.edit().putString(KEY_UNIQUE_ID, id).apply();
        return id;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
