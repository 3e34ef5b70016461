package com.pf.utilcode.util;

import android.content.Context;

/**
 * The app's copy of AndroidUtilCode's LogUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.LogUtils.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(final Object... contents) {
        com.blankj.utilcode.util.LogUtils.d(contents);
    }

    public static void e(final Object... contents) {
        com.blankj.utilcode.util.LogUtils.e(contents);
    }

    public static void i(final Object... contents) {
        com.blankj.utilcode.util.LogUtils.i(contents);
    }

    public static void w(final Object... contents) {
        com.blankj.utilcode.util.LogUtils.w(contents);
    }

    /**
     * Whether the app was built debuggable.
     */
    public static boolean isDebugModel(final Context context) {
        return com.jaltatec.util.LogUtils.isDebugModel(context);
    }
}
