package com.cydevio.sdk.liftcallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cydevio.sdk.PluginAgent;

/**
 * Registered by PluginAgent.initSdk: a page that is left is reported through
 * PluginAgent.leaveActivity.
 */
public class TrackerActivityCallBack implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginAgent.leaveActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
