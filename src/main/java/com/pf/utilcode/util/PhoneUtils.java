package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's PhoneUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.PhoneUtils.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static String getSimOperatorByMnc() {
        return com.blankj.utilcode.util.PhoneUtils.getSimOperatorByMnc();
    }
}
