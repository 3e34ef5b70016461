package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's RomUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.RomUtils.
 */
public final class RomUtils {

    private RomUtils() {
    }

    public static boolean isMeizu() {
        return com.blankj.utilcode.util.RomUtils.isMeizu();
    }
}
