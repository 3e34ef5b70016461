package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's CollectionUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CollectionUtils.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(final java.util.Collection collection) {
        return com.blankj.utilcode.util.CollectionUtils.isEmpty(collection);
    }

    public static boolean isNotEmpty(final java.util.Collection collection) {
        return com.blankj.utilcode.util.CollectionUtils.isNotEmpty(collection);
    }
}
