package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's PathUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.PathUtils.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String getCachePathExternalFirst() {
        return com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst();
    }

    public static String getExternalAppCachePath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppCachePath();
    }

    public static String getExternalAppDataPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDataPath();
    }

    public static String getExternalAppDownloadPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDownloadPath();
    }

    public static String getExternalAppFilesPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
    }

    public static String getFilesPathExternalFirst() {
        return com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst();
    }

    public static String getInternalAppCachePath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppCachePath();
    }

    public static String getInternalAppDataPath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppDataPath();
    }
}
