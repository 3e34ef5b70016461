package com.galvolia.zxing.util;

/**
 * The scanner module's log.
 */
public class LogUtils {

    public static void e(String msg) {
        com.king.zxing.util.LogUtils.e(msg);
    }
}
