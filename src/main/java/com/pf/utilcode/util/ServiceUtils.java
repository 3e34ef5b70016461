package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ServiceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ServiceUtils.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunning(final java.lang.Class<?> p0) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(p0);
    }

    public static boolean isServiceRunning(final java.lang.String p0) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(p0);
    }

    public static boolean stopService(final android.content.Intent p0) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(p0);
    }

    public static boolean stopService(final java.lang.Class<?> p0) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(p0);
    }

    public static boolean stopService(final java.lang.String p0) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(p0);
    }
}
