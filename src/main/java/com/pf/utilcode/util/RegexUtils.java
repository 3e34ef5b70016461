package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's RegexUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.RegexUtils.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    public static boolean isMatch(final java.lang.String p0, final java.lang.CharSequence p1) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(p0, p1);
    }

    public static boolean isURL(final java.lang.CharSequence p0) {
        return com.blankj.utilcode.util.RegexUtils.isURL(p0);
    }
}
