package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ServiceUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ServiceUtils.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static boolean isServiceRunning(final java.lang.Class<?> cls) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(cls);
    }

    public static boolean isServiceRunning(final java.lang.String className) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(className);
    }

    public static boolean stopService(final android.content.Intent intent) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(intent);
    }

    public static boolean stopService(final java.lang.Class<?> cls) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(cls);
    }

    public static boolean stopService(final java.lang.String className) {
        return com.blankj.utilcode.util.ServiceUtils.stopService(className);
    }
}
