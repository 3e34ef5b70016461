package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's RegexUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.RegexUtils.
 */
public final class RegexUtils {

    private RegexUtils() {
    }

    public static boolean isMatch(final String regex, final CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMatch(regex, input);
    }

    public static boolean isURL(final CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isURL(input);
    }
}
