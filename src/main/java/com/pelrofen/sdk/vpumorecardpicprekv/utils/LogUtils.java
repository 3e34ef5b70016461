/*
 * Joins varargs into one space-separated message, prefixes it with the caller's source location
 * and writes it to Logcat at a level held in shared static state. The level methods and
 * logShowLogLevel set loglevel and the stack-frame index mElements before delegating. log and
 * logShow then reset both values to d and 1 after writing, so each call pair depends on that
 * set-then-reset order. getMethodNames stores the caller's file, method and line in static fields
 * that createLog reads afterwards, and every caller shares these fields.
 */
package com.pelrofen.sdk.vpumorecardpicprekv.utils;

import android.util.Log;

/**
 * Logging helper that prefixes each message with the calling file, method and line.
 * Output is only written by the level methods and {@link #log(Object...)} when
 * {@link #setShowLog(boolean)} has been enabled; {@link #logShow(Object...)} always writes.
 */
public class LogUtils {
    /**
     * Caller location captured by getMethodNames and read by createLog; it is overwritten on each
     * logging call.
     */
    private static String className;
    private static String methodName;
    private static int lineNumber;

    private static String TAG = "LogUtils_Pelrofen";
    private static boolean showLog = false;
    /**
     * Level used by the next log or logShow call; it is reset to d after each write.
     */
    private static LogLevel loglevel = LogLevel.d;
    // index of the calling frame in the stack trace
    private static int mElements = 1;

    public enum LogLevel {
        v, d, i, e, w, wtf
    }

    private LogUtils() {
    }

    public static String getTAG() {
        return TAG;
    }

    public static void setTAG(String tAG) {
        TAG = tAG;
    }

    public static LogLevel getLoglevel() {
        return loglevel;
    }

    public static void setLoglevel(LogLevel loglevel) {
        LogUtils.loglevel = loglevel;
    }

    /**
     * Same value as isShowLog; it gates log and every level method.
     */
    public static boolean isDebuggable() {
        return isShowLog();
    }


    public static boolean isShowLog() {
        return showLog;
    }

    public static void setShowLog(boolean showLog) {
        LogUtils.showLog = showLog;
    }

    // builds "[file:method:line]message"
    private static String createLog(String log) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(className);
        buffer.append(":");
        buffer.append(methodName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append("]");
        buffer.append(log);
        return buffer.toString();
    }

    private static void getMethodNames(StackTraceElement[] sElements) {
        try {
            // Frame 0 is log or logShow, where the Throwable is created. Frame 1 is its direct
            // caller. Example: user code calls d(), which calls log; with mElements 2, frame 2
            // skips both log and d and lands on the user code.
            className = sElements[mElements].getFileName();
            methodName = sElements[mElements].getMethodName();
            lineNumber = sElements[mElements].getLineNumber();
        } catch (Exception e) {
            Log.e(LogUtils.getTAG(), LogUtils.createLog(e.toString()));
        }
    }

    public static void e(String message) {

        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.e;
        // Depth 2 makes the reported location the code that called e(), not this method.
        mElements = 2;
        LogUtils.log(message);
    }

    public static void w(String message) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.w;
        mElements = 2;
        LogUtils.log(message);
    }

    public static void d(String message) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.d;
        mElements = 2;
        LogUtils.log(message);
    }

    public static void i(String message) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.i;
        mElements = 2;
        LogUtils.log(message);
    }

    public static void wtf(String message) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.wtf;
        mElements = 2;
        LogUtils.log(message);
    }

    public static void v(String message) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.v;
        mElements = 2;
        LogUtils.log(message);
    }

    /**
     * Writes whatever showLog is, at the given level, and reports the location of the code that
     * called this method.
     */
    public static void logShowLogLevel(LogLevel logLevel, Object... objects) {
        mElements = 2;
        LogUtils.loglevel = logLevel;
        LogUtils.logShow(objects);
    }

    public static void log(Object... objects) {
        if (!isDebuggable()) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        // Each argument is preceded by a space, so the message starts with one, and a null
        // argument adds only the space. Example: log("a", null, 3) builds " a  3".
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                buffer.append(" ");
                Object object = objects.clone()[i];
                if (object != null) {
                    buffer.append(object.toString());
                }

            }
        }

        getMethodNames(new Throwable().getStackTrace());
        // Maps each LogLevel value to the matching android.util.Log method, all under the current
        // TAG.
        if (loglevel == LogLevel.v) {
            Log.v(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.d) {
            Log.d(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.i) {
            Log.i(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.e) {
            Log.e(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.w) {
            Log.w(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.wtf) {
            Log.wtf(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        }
        // Restores the defaults, so a direct log() call after a level method reports its own
        // caller at level d.
        mElements = 1;
        loglevel = LogLevel.d;
    }


    /**
     * Unlike log, this has no showLog check, and its trailing else falls back to d for any
     * loglevel not matched above, such as null.
     */
    public static void logShow(Object... objects) {
        StringBuffer buffer = new StringBuffer();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                buffer.append(" ");
                Object object = objects.clone()[i];
                if (object != null) {
                    buffer.append(object.toString());
                }

            }
        }

        getMethodNames(new Throwable().getStackTrace());
        if (loglevel == LogLevel.v) {
            Log.v(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.d) {
            Log.d(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.i) {
            Log.i(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.e) {
            Log.e(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.w) {
            Log.w(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else if (loglevel == LogLevel.wtf) {
            Log.wtf(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        } else {
            Log.d(LogUtils.getTAG(), LogUtils.createLog(buffer.toString()));
        }
        mElements = 1;
        loglevel = LogLevel.d;
    }
}
