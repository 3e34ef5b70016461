package com.pf.library.utils;

import android.util.Log;

/**
 * Error log of the cloud-disk library (tag "CloudDisk").
 */
public class LogUtils {
    public static void e(String msg) {
        Log.e("CloudDisk", String.valueOf(msg));
    }
}
