package com.pf.utilcode.util;

import java.lang.reflect.Type;

/**
 * The app's copy of AndroidUtilCode's CloneUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CloneUtils.
 */
public final class CloneUtils {

    private CloneUtils() {
    }

    public static <T> T deepClone(final T data, final Type type) {
        return com.blankj.utilcode.util.CloneUtils.deepClone(data, type);
    }
}
