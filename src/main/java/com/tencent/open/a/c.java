/*
 * Returns small device descriptors, caching two of them in static fields. a(Context) builds a
 * "WIDTHxHEIGHT" string from the default display. e(Context) assembles an '&'-joined key=value
 * summary once and reuses it. Several methods return fixed values.
 */
package com.tencent.open.a;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class c {

    private static String a;
    private static String b;

    public static String a() {
        return "";
    }

    public static String a(Context context) {
        // Only a non-empty cached value is reused; when no window manager is found the empty
        // result is recomputed on each call, and a null context returns "" without caching.
        if (!TextUtils.isEmpty(a)) {
            return a;
        } else if (context == null) {
            return "";
        } else {
            a = "";
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                a = windowManager.getDefaultDisplay().getWidth() + "x" + windowManager.getDefaultDisplay().getHeight();
            }
            return a;
        }
    }

    public static String b() {
        return Locale.getDefault().getLanguage();
    }

    public static String b(Context context) {
        return "";
    }

    public static String c(Context context) {
        return "";
    }

    public static String d(Context context) {
        return "";
    }

    // Builds a query-string style device summary once and caches it.
    public static String e(Context context) {
        String info = null;
        try {
            if (b == null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                StringBuilder stringBuilder = new StringBuilder();
                // b(context) returns "" here, so the imei field is always empty.
                stringBuilder.append("imei=").append(b(context));
                stringBuilder.append("&model=").append(Build.MODEL);
                stringBuilder.append("&os=").append(Build.VERSION.RELEASE);
                stringBuilder.append("&apilevel=").append(Build.VERSION.SDK_INT);
                String value = a_2.b(context);
                if (value == null) {
                    value = "";
                }
                stringBuilder.append("&network=").append(value);
                stringBuilder.append("&sdcard=");
                // "mounted" is the value of Environment.MEDIA_MOUNTED, so sdcard is 1 only when
                // external storage is mounted read-write.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    value = "1";
                } else {
                    value = "0";
                }
                stringBuilder.append(value);
                // Uses '*' between the sizes, e.g. "1080*1920", unlike the 'x' in a(Context).
                stringBuilder.append("&display=").append(dm.widthPixels).append('*').append(dm.heightPixels);
                stringBuilder.append("&manu=").append(Build.MANUFACTURER);
                stringBuilder.append("&wifi=").append(a_2.e(context));
                // The cache is filled only after the whole string is built, so an exception leaves
                // b null, returns null and the next call tries again.
                b = stringBuilder.toString();
            }
            info = b;
        } catch (Exception e) {
            // device information could not be collected; null is returned
        }
        return info;
    }
}
