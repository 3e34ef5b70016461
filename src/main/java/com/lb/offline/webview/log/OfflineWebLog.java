package com.lb.offline.webview.log;

import android.util.Log;

/**
 * Log of the offline packages.
 */
public class OfflineWebLog {

    public static void e(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
