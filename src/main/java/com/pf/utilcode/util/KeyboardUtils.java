package com.pf.utilcode.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * The app's copy of AndroidUtilCode's KeyboardUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.KeyboardUtils.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideSoftInput(final Window window) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(window);
    }

    public static void hideSoftInput(final Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(final View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    public static boolean isSoftInputVisible(final Activity activity) {
        return com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity);
    }

    public static void registerSoftInputChangedListener(final Activity activity, final com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(activity, listener);
    }

    public static void registerSoftInputChangedListener(final Window window, final com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener listener) {
        com.blankj.utilcode.util.KeyboardUtils.registerSoftInputChangedListener(window, listener);
    }

    public static void showSoftInput() {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput();
    }

    public static void showSoftInput(final Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(activity);
    }

    public static void showSoftInput(final View view) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }

    public static void showSoftInput(final View view, final int flags) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view, flags);
    }

    public interface OnSoftInputChangedListener extends com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener {
    }
}
