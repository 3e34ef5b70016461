/*
 * Checks by class name whether a service is running, delegating to the utilcode ServiceUtils.
 */
package com.ef.chat.utils;

import android.content.Context;

@Deprecated
public class ServiceUtils {

    public static boolean isServiceRunning(final Context context, final String className) {
        return com.pf.utilcode.util.ServiceUtils.isServiceRunning(className);
    }
}
