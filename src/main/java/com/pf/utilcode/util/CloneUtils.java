package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's CloneUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CloneUtils.
 */
public final class CloneUtils {

    private CloneUtils() {
    }

    public static <T> T deepClone(final T p0, final java.lang.reflect.Type p1) {
        return com.blankj.utilcode.util.CloneUtils.deepClone(p0, p1);
    }
}
