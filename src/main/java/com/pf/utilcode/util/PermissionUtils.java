package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's PermissionUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.PermissionUtils.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isGranted(final String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.isGranted(permissions);
    }

    public static com.blankj.utilcode.util.PermissionUtils permission(final String... permissions) {
        return com.blankj.utilcode.util.PermissionUtils.permission(permissions);
    }

    public interface SimpleCallback extends com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
    }
}
