package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ConvertUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ConvertUtils.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static java.lang.String byte2FitMemorySize(final long p0) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(p0);
    }

    public static java.lang.String byte2FitMemorySize(final long p0, final int p1) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(p0, p1);
    }

    public static double byte2MemorySize(final long p0, final int p1) {
        return com.blankj.utilcode.util.ConvertUtils.byte2MemorySize(p0, p1);
    }

    public static int dp2px(final float p0) {
        return com.blankj.utilcode.util.ConvertUtils.dp2px(p0);
    }
}
