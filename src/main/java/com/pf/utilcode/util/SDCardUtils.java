package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's SDCardUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.SDCardUtils.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnableByEnvironment() {
        return com.blankj.utilcode.util.SDCardUtils.isSDCardEnableByEnvironment();
    }
}
