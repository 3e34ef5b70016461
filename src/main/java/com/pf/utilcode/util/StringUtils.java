package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's StringUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String format(final String str, final Object... args) {
        return com.blankj.utilcode.util.StringUtils.format(str, args);
    }

    public static boolean isEmpty(final CharSequence text) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(text);
    }

    public static boolean isSpace(final String text) {
        return com.blankj.utilcode.util.StringUtils.isSpace(text);
    }

    public static boolean isTrimEmpty(final String text) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(text);
    }

    public static String null2Length0(final String text) {
        return com.blankj.utilcode.util.StringUtils.null2Length0(text);
    }

    public static boolean isNotEmpty(final CharSequence text) {
        return !isEmpty(text);
    }
}
