package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ScreenUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ScreenUtils.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getAppScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight();
    }

    public static int getAppScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}
