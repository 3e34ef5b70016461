package com.pf.devops.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities and tells the listener when the app goes to the background (true)
 * or comes back to the foreground (false).
 */
public final class UtilsActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    public interface OnAppStatusChangedListener {
        void onChange(boolean isBackground);
    }

    private static final UtilsActivityLifecycleImpl INSTANCE = new UtilsActivityLifecycleImpl();
    private static OnAppStatusChangedListener appStatusChangeListener;
    private static boolean registered;
    private int startedCount;
    private boolean background;

    private UtilsActivityLifecycleImpl() {
    }

    public static void init(Application app) {
        if (registered) {
            return;
        }
        registered = true;
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static void setAppStatusChangeListener(OnAppStatusChangedListener listener) {
        appStatusChangeListener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && background) {
            background = false;
            notifyListener(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            startedCount = 0;
            if (activity.isChangingConfigurations()) {
                return;
            }
            background = true;
            notifyListener(true);
        }
    }

    private static void notifyListener(boolean isBackground) {
        if (appStatusChangeListener != null) {
            appStatusChangeListener.onChange(isBackground);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
