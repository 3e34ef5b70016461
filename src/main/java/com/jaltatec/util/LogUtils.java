package com.jaltatec.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Log switches of the app.
 */
public class LogUtils {

    /**
     * Whether the app was built debuggable (then router debugging and debug logs are on).
     */
    public static boolean isDebugModel(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
