package com.pf.devops.common.utils;

import android.util.Log;

/**
 * Log output of the devops SDK. Levels follow android.util.Log (2 verbose .. 6 error); messages
 * below the set level are dropped. One argument logs under the tag "OSPMobileSdk", two or more
 * take the first as the tag.
 */
public final class LogUtils {
    private static final String TAG = "OSPMobileSdk";
    private static int logLevel = Log.VERBOSE;

    private LogUtils() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int level, Object... contents) {
        if (level < logLevel || contents == null || contents.length == 0) {
            return;
        }
        String tag = contents.length > 1 ? String.valueOf(contents[0]) : TAG;
        StringBuilder sb = new StringBuilder();
        for (int i = contents.length > 1 ? 1 : 0; i < contents.length; i++) {
            Object content = contents[i];
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        Log.println(level, tag, sb.toString());
    }
}
