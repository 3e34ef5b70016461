package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ClickUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ClickUtils.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    public static void applySingleDebouncing(final android.view.View[] p0, final android.view.View.OnClickListener p1) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(p0, p1);
    }

    public static void applySingleDebouncing(final android.view.View p0, final android.view.View.OnClickListener p1) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(p0, p1);
    }

    public static void applySingleDebouncing(final android.view.View[] p0, final long p1, final android.view.View.OnClickListener p2) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(p0, p1, p2);
    }

    public static void applySingleDebouncing(final android.view.View p0, final long p1, final android.view.View.OnClickListener p2) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(p0, p1, p2);
    }
}
