package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's CloseUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CloseUtils.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(final java.io.Closeable... closeables) {
        com.blankj.utilcode.util.CloseUtils.closeIO(closeables);
    }
}
