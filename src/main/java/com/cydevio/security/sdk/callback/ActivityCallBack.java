package com.cydevio.security.sdk.callback;

import android.app.Activity;

/**
 * Registered by the app: receives the SDK screens' actions (codes such as 8003, 8004) and the
 * data they hand back.
 */
public interface ActivityCallBack {

    void onActivityHandler(int act, Activity activity);

    void onDataCallBack(String data, Activity activity);
}
