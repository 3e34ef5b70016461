package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ClipboardUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ClipboardUtils.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyText(final java.lang.CharSequence p0) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(p0);
    }

    public static void copyText(final java.lang.CharSequence p0, final java.lang.CharSequence p1) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(p0, p1);
    }
}
