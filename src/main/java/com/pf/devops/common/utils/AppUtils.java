package com.pf.devops.common.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the Application for the devops SDK.
 */
public final class AppUtils {
    private static Application sApp;

    private AppUtils() {
    }

    public static void init(Context context) {
        if (context == null || sApp != null) {
            return;
        }
        sApp = (Application) context.getApplicationContext();
        Utils.init(sApp);
    }

    public static Application getApp() {
        if (sApp == null) {
            throw new NullPointerException("OSPMobileSdk: AppUtils.init(context) has not been called");
        }
        return sApp;
    }

    /**
     * Registers a callback for any network that becomes available.
     */
    public static void registerNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }
}
