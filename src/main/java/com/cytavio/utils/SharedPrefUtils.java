/*
 * Reads, writes and removes string values in one private preferences file named by fileName.
 * Writes use commit(), which saves to disk synchronously on the calling thread.
 */
package com.cytavio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils {
    public static boolean saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        return false;
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns null when the key was never saved or has been removed.
        return sp.getString(key, null);
    }

    public static void removeSharePreferences(Context context,  String key) {
        SharedPreferences.Editor prefsIndexEditor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
       prefsIndexEditor.remove(key);
        prefsIndexEditor.commit();
    }

    private final static String fileName = "xdkj_shared";
}
