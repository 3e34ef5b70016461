package com.pf.utilcode.util;

import java.util.Collection;

/**
 * The app's copy of AndroidUtilCode's CollectionUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CollectionUtils.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(final Collection collection) {
        return com.blankj.utilcode.util.CollectionUtils.isEmpty(collection);
    }

    public static boolean isNotEmpty(final Collection collection) {
        return com.blankj.utilcode.util.CollectionUtils.isNotEmpty(collection);
    }
}
