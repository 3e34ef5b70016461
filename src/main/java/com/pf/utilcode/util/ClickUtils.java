package com.pf.utilcode.util;

import android.view.View;

/**
 * The app's copy of AndroidUtilCode's ClickUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ClickUtils.
 */
public final class ClickUtils {

    private ClickUtils() {
    }

    public static void applySingleDebouncing(final View[] views, final View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(views, listener);
    }

    public static void applySingleDebouncing(final View view, final View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, listener);
    }

    public static void applySingleDebouncing(final View[] views, final long duration, final View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(views, duration, listener);
    }

    public static void applySingleDebouncing(final View view, final long duration, final View.OnClickListener listener) {
        com.blankj.utilcode.util.ClickUtils.applySingleDebouncing(view, duration, listener);
    }
}
