package com.pf.utilcode.util;

import java.io.Closeable;

/**
 * The app's copy of AndroidUtilCode's CloseUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.CloseUtils.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(final Closeable... closeables) {
        com.blankj.utilcode.util.CloseUtils.closeIO(closeables);
    }
}
