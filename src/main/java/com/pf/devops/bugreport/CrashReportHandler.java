package com.pf.devops.bugreport;

import android.util.Log;

import com.pf.devops.common.utils.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Uncaught-exception handler of BugReport: writes each crash as "crash_<time>.log" into the crash
 * folder, tells the listener, then hands the crash to the handler that was installed before
 * (unless never-crash mode keeps the process alive).
 */
public final class CrashReportHandler {

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }

    private CrashReportHandler() {
    }

    public static Thread.UncaughtExceptionHandler getUncaughtExceptionHandler(final String crashDir,
            final OnCrashListener listener, final boolean neverCrash) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        return (thread, e) -> {
            String info = saveCrash(crashDir, thread, e);
            if (listener != null) {
                listener.onCrash(info, e);
            }
            if (!neverCrash && previous != null) {
                previous.uncaughtException(thread, e);
            }
        };
    }

    static String saveCrash(String crashDir, Thread thread, Throwable e) {
        String info = "time=" + System.currentTimeMillis() + "\nthread=" + thread.getName()
                + "\nuser=" + BugReport.INSTANCE.getUserId()
                + "\nuserData=" + BugReport.INSTANCE.getUserDataString()
                + "\n" + Log.getStackTraceString(e);
        File dir = new File(crashDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return info;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".log"))) {
            writer.write(info);
        } catch (IOException ioe) {
            LogUtils.e(ioe);
        }
        return info;
    }
}
