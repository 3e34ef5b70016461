package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ConvertUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ConvertUtils.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static String byte2FitMemorySize(final long byteSize) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(byteSize);
    }

    public static String byte2FitMemorySize(final long byteSize, final int precision) {
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(byteSize, precision);
    }

    public static double byte2MemorySize(final long byteSize, final int unit) {
        return com.blankj.utilcode.util.ConvertUtils.byte2MemorySize(byteSize, unit);
    }

    public static int dp2px(final float dpValue) {
        return com.blankj.utilcode.util.ConvertUtils.dp2px(dpValue);
    }
}
