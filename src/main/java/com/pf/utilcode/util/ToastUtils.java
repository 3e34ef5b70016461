package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ToastUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ToastUtils.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showLong(final int p0) {
        com.blankj.utilcode.util.ToastUtils.showLong(p0);
    }

    public static void showLong(final java.lang.CharSequence p0) {
        com.blankj.utilcode.util.ToastUtils.showLong(p0);
    }

    public static void showLong(final int p0, final java.lang.Object... p1) {
        com.blankj.utilcode.util.ToastUtils.showLong(p0, p1);
    }

    public static void showLong(final java.lang.String p0, final java.lang.Object... p1) {
        com.blankj.utilcode.util.ToastUtils.showLong(p0, p1);
    }

    public static void showShort(final java.lang.CharSequence p0) {
        com.blankj.utilcode.util.ToastUtils.showShort(p0);
    }

    public static void showShort(final int p0) {
        com.blankj.utilcode.util.ToastUtils.showShort(p0);
    }

    public static void showShort(final java.lang.String p0, final java.lang.Object... p1) {
        com.blankj.utilcode.util.ToastUtils.showShort(p0, p1);
    }

    public static void showShort(final int p0, final java.lang.Object... p1) {
        com.blankj.utilcode.util.ToastUtils.showShort(p0, p1);
    }
}
