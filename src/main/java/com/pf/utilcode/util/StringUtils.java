package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's StringUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.StringUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static java.lang.String format(final java.lang.String p0, final java.lang.Object... p1) {
        return com.blankj.utilcode.util.StringUtils.format(p0, p1);
    }

    public static boolean isEmpty(final java.lang.CharSequence p0) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(p0);
    }

    public static boolean isSpace(final java.lang.String p0) {
        return com.blankj.utilcode.util.StringUtils.isSpace(p0);
    }

    public static boolean isTrimEmpty(final java.lang.String p0) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(p0);
    }

    public static java.lang.String null2Length0(final java.lang.String p0) {
        return com.blankj.utilcode.util.StringUtils.null2Length0(p0);
    }

    public static boolean isNotEmpty(final java.lang.CharSequence s) {
        return !isEmpty(s);
    }
}
