package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ClipboardUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ClipboardUtils.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    public static void copyText(final CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }

    public static void copyText(final CharSequence label, final CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(label, text);
    }
}
