package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's PathUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.PathUtils.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static java.lang.String getCachePathExternalFirst() {
        return com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst();
    }

    public static java.lang.String getExternalAppCachePath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppCachePath();
    }

    public static java.lang.String getExternalAppDataPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDataPath();
    }

    public static java.lang.String getExternalAppDownloadPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppDownloadPath();
    }

    public static java.lang.String getExternalAppFilesPath() {
        return com.blankj.utilcode.util.PathUtils.getExternalAppFilesPath();
    }

    public static java.lang.String getFilesPathExternalFirst() {
        return com.blankj.utilcode.util.PathUtils.getFilesPathExternalFirst();
    }

    public static java.lang.String getInternalAppCachePath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppCachePath();
    }

    public static java.lang.String getInternalAppDataPath() {
        return com.blankj.utilcode.util.PathUtils.getInternalAppDataPath();
    }
}
