package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's CloseUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CloseUtils.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(final java.io.Closeable... p0) {
        com.blankj.utilcode.util.CloseUtils.closeIO(p0);
    }
}
