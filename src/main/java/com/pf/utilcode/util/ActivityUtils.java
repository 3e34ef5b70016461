package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ActivityUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ActivityUtils.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void addActivityLifecycleCallbacks(final com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks callbacks) {
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(callbacks);
    }

    public static void addActivityLifecycleCallbacks(final android.app.Activity activity, final com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks callbacks) {
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(activity, callbacks);
    }

    public static void finishActivity(final android.app.Activity activity) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity);
    }

    public static void finishActivity(final java.lang.Class<? extends android.app.Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz);
    }

    public static void finishActivity(final android.app.Activity activity, final boolean isLoadAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, isLoadAnim);
    }

    public static void finishActivity(final java.lang.Class<? extends android.app.Activity> clz, final boolean isLoadAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz, isLoadAnim);
    }

    public static void finishActivity(final android.app.Activity activity, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, enterAnim, exitAnim);
    }

    public static void finishActivity(final java.lang.Class<? extends android.app.Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz, enterAnim, exitAnim);
    }

    public static java.util.List<android.app.Activity> getActivityList() {
        return com.blankj.utilcode.util.ActivityUtils.getActivityList();
    }

    public static android.app.Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public static boolean isActivityAlive(final android.content.Context context) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context);
    }

    public static boolean isActivityAlive(final android.app.Activity activity) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity);
    }

    public static boolean startActivity(final android.content.Intent intent) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public static void startActivity(final java.lang.Class<? extends android.app.Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz);
    }

    public static void startActivity(final java.lang.String pkg, final java.lang.String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls);
    }

    public static boolean startActivity(final android.content.Intent intent, final android.os.Bundle options) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent, options);
    }

    public static void startActivity(final android.app.Activity activity, final android.content.Intent intent) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz);
    }

    public static void startActivity(final java.lang.Class<? extends android.app.Activity> clz, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz, options);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.Class<? extends android.app.Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.String pkg, final java.lang.String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls);
    }

    public static void startActivity(final java.lang.String pkg, final java.lang.String cls, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls, options);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls);
    }

    public static boolean startActivity(final android.content.Intent intent, final int enterAnim, final int exitAnim) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent, enterAnim, exitAnim);
    }

    public static void startActivity(final android.app.Activity activity, final android.content.Intent intent, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, options);
    }

    public static void startActivity(final android.app.Activity activity, final android.content.Intent intent, final android.view.View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, sharedElements);
    }

    public static void startActivity(final java.lang.Class<? extends android.app.Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz, enterAnim, exitAnim);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, options);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final android.view.View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, sharedElements);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.Class<? extends android.app.Activity> clz, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz, options);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final android.view.View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, sharedElements);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, options);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.String pkg, final java.lang.String cls, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls, options);
    }

    public static void startActivity(final java.lang.String pkg, final java.lang.String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final android.app.Activity activity, final android.content.Intent intent, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, enterAnim, exitAnim);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.Class<? extends android.app.Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final android.view.View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, sharedElements);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, options);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final android.os.Bundle extras, final java.lang.String pkg, final java.lang.String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.Class<? extends android.app.Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final android.os.Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, options);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final android.view.View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, sharedElements);
    }

    public static void startActivity(final android.os.Bundle extras, final android.app.Activity activity, final java.lang.String pkg, final java.lang.String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, enterAnim, exitAnim);
    }
}
