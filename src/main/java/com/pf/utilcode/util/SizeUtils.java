package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's SizeUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.SizeUtils.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(final float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}
