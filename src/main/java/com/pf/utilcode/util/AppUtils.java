package com.pf.utilcode.util;

import android.net.Uri;

import java.io.File;

/**
 * The app's copy of AndroidUtilCode's AppUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static void exitApp() {
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    public static AppInfo getAppInfo() {
        return AppInfo.of(com.blankj.utilcode.util.AppUtils.getAppInfo());
    }

    public static AppInfo getAppInfo(final String packageName) {
        return AppInfo.of(com.blankj.utilcode.util.AppUtils.getAppInfo(packageName));
    }

    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static String getAppName(final String packageName) {
        return com.blankj.utilcode.util.AppUtils.getAppName(packageName);
    }

    public static String getAppPackageName() {
        return com.blankj.utilcode.util.AppUtils.getAppPackageName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    public static int getAppVersionCode(final String packageName) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode(packageName);
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static String getAppVersionName(final String packageName) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(packageName);
    }

    public static void installApp(final Uri uri) {
        com.blankj.utilcode.util.AppUtils.installApp(uri);
    }

    public static void installApp(final String filePath) {
        com.blankj.utilcode.util.AppUtils.installApp(filePath);
    }

    public static void installApp(final File file) {
        com.blankj.utilcode.util.AppUtils.installApp(file);
    }

    public static boolean isAppDebug() {
        return com.blankj.utilcode.util.AppUtils.isAppDebug();
    }

    public static boolean isAppDebug(final String packageName) {
        return com.blankj.utilcode.util.AppUtils.isAppDebug(packageName);
    }

    public static boolean isAppForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    public static boolean isAppForeground(final String pkgName) {
        return com.blankj.utilcode.util.AppUtils.isAppForeground(pkgName);
    }

    public static boolean isAppInstalled(final String pkgName) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled(pkgName);
    }

    public static boolean isAppRunning(final String pkgName) {
        return com.blankj.utilcode.util.AppUtils.isAppRunning(pkgName);
    }

    public static void launchApp(final String packageName) {
        com.blankj.utilcode.util.AppUtils.launchApp(packageName);
    }

    public static void registerAppStatusChangedListener(final com.blankj.utilcode.util.Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void relaunchApp() {
        com.blankj.utilcode.util.AppUtils.relaunchApp();
    }

    public static void relaunchApp(final boolean isKillProcess) {
        com.blankj.utilcode.util.AppUtils.relaunchApp(isKillProcess);
    }

    public static void unregisterAppStatusChangedListener(final com.blankj.utilcode.util.Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(listener);
    }

    public static class AppInfo extends com.blankj.utilcode.util.AppUtils.AppInfo {

        AppInfo(final com.blankj.utilcode.util.AppUtils.AppInfo info) {
            super(info.getPackageName(), info.getName(), info.getIcon(), info.getPackagePath(),
                    info.getVersionName(), info.getVersionCode(), info.getMinSdkVersion(),
                    info.getTargetSdkVersion(), info.isSystem());
        }

        static AppInfo of(final com.blankj.utilcode.util.AppUtils.AppInfo info) {
            return info == null ? null : new AppInfo(info);
        }
    }
}
