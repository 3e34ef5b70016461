package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's StringUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static java.lang.String format(final java.lang.String str, final java.lang.Object... args) {
        return com.blankj.utilcode.util.StringUtils.format(str, args);
    }

    public static boolean isEmpty(final java.lang.CharSequence text) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(text);
    }

    public static boolean isSpace(final java.lang.String text) {
        return com.blankj.utilcode.util.StringUtils.isSpace(text);
    }

    public static boolean isTrimEmpty(final java.lang.String text) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(text);
    }

    public static java.lang.String null2Length0(final java.lang.String text) {
        return com.blankj.utilcode.util.StringUtils.null2Length0(text);
    }

    public static boolean isNotEmpty(final java.lang.CharSequence text) {
        return !isEmpty(text);
    }
}
