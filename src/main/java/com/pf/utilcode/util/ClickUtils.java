package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ClickUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ClickUtils.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    public static void applySingleDebouncing(final android.view.View[] views, final android.view.View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(views, listener);
    }

    public static void applySingleDebouncing(final android.view.View view, final android.view.View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, listener);
    }

    public static void applySingleDebouncing(final android.view.View[] views, final long duration, final android.view.View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(views, duration, listener);
    }

    public static void applySingleDebouncing(final android.view.View view, final long duration, final android.view.View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, duration, listener);
    }
}
