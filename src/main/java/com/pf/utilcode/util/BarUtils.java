package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's BarUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.BarUtils.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static int getNavBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getNavBarHeight();
    }

    public static int getStatusBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }
}
