package com.pf.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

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

    public static void addActivityLifecycleCallbacks(final Activity activity, final com.blankj.utilcode.util.Utils.ActivityLifecycleCallbacks callbacks) {
        com.blankj.utilcode.util.ActivityUtils.addActivityLifecycleCallbacks(activity, callbacks);
    }

    public static void finishActivity(final Activity activity) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity);
    }

    public static void finishActivity(final Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz);
    }

    public static void finishActivity(final Activity activity, final boolean isLoadAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, isLoadAnim);
    }

    public static void finishActivity(final Class<? extends Activity> clz, final boolean isLoadAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz, isLoadAnim);
    }

    public static void finishActivity(final Activity activity, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, enterAnim, exitAnim);
    }

    public static void finishActivity(final Class<? extends Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz, enterAnim, exitAnim);
    }

    public static List<Activity> getActivityList() {
        return com.blankj.utilcode.util.ActivityUtils.getActivityList();
    }

    public static Activity getTopActivity() {
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    public static boolean isActivityAlive(final Context context) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityAlive(context);
    }

    public static boolean isActivityAlive(final Activity activity) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity);
    }

    public static boolean startActivity(final Intent intent) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public static void startActivity(final Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz);
    }

    public static void startActivity(final String pkg, final String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls);
    }

    public static boolean startActivity(final Intent intent, final Bundle options) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent, options);
    }

    public static void startActivity(final Activity activity, final Intent intent) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent);
    }

    public static void startActivity(final Activity activity, final Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz);
    }

    public static void startActivity(final Class<? extends Activity> clz, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz, options);
    }

    public static void startActivity(final Bundle extras, final Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz);
    }

    public static void startActivity(final Bundle extras, final String pkg, final String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls);
    }

    public static void startActivity(final String pkg, final String cls, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls, options);
    }

    public static void startActivity(final Activity activity, final String pkg, final String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls);
    }

    public static boolean startActivity(final Intent intent, final int enterAnim, final int exitAnim) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent, enterAnim, exitAnim);
    }

    public static void startActivity(final Activity activity, final Intent intent, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, options);
    }

    public static void startActivity(final Activity activity, final Intent intent, final View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, sharedElements);
    }

    public static void startActivity(final Class<? extends Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz, enterAnim, exitAnim);
    }

    public static void startActivity(final Activity activity, final Class<? extends Activity> clz, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, options);
    }

    public static void startActivity(final Activity activity, final Class<? extends Activity> clz, final View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, sharedElements);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz);
    }

    public static void startActivity(final Bundle extras, final Class<? extends Activity> clz, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz, options);
    }

    public static void startActivity(final Activity activity, final String pkg, final String cls, final View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, sharedElements);
    }

    public static void startActivity(final Activity activity, final String pkg, final String cls, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, options);
    }

    public static void startActivity(final Bundle extras, final String pkg, final String cls, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls, options);
    }

    public static void startActivity(final String pkg, final String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final Activity activity, final Intent intent, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, intent, enterAnim, exitAnim);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final String pkg, final String cls) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls);
    }

    public static void startActivity(final Bundle extras, final Class<? extends Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final Class<? extends Activity> clz, final View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, sharedElements);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final Class<? extends Activity> clz, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, options);
    }

    public static void startActivity(final Activity activity, final Class<? extends Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final Activity activity, final String pkg, final String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(activity, pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final Bundle extras, final String pkg, final String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, pkg, cls, enterAnim, exitAnim);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final Class<? extends Activity> clz, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, clz, enterAnim, exitAnim);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final String pkg, final String cls, final Bundle options) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, options);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final String pkg, final String cls, final View... sharedElements) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, sharedElements);
    }

    public static void startActivity(final Bundle extras, final Activity activity, final String pkg, final String cls, final int enterAnim, final int exitAnim) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, activity, pkg, cls, enterAnim, exitAnim);
    }
}
