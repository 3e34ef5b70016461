package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ToastUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ToastUtils.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLong(final int resId) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId);
    }

    public static void showLong(final CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showLong(text);
    }

    public static void showLong(final int resId, final Object... args) {
        com.blankj.utilcode.util.ToastUtils.showLong(resId, args);
    }

    public static void showLong(final String format, final Object... args) {
        com.blankj.utilcode.util.ToastUtils.showLong(format, args);
    }

    public static void showShort(final CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }

    public static void showShort(final int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    public static void showShort(final String format, final Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(format, args);
    }

    public static void showShort(final int resId, final Object... args) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId, args);
    }
}
