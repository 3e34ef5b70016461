package com.pf.devops.bugreport;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pf.devops.common.utils.LogUtils;

/**
 * Never-crash mode: keeps the main looper running after an exception thrown on the main thread
 * and reports it to the listener instead of ending the process.
 */
public final class NeverCrashHandler {
    private static final NeverCrashHandler INSTANCE = new NeverCrashHandler();

    private NeverCrashHandler() {
    }

    public static NeverCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application app, CrashReportHandler.OnCrashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    LogUtils.e("NeverCrash", e);
                    if (listener != null) {
                        listener.onCrash(e.toString(), e);
                    }
                }
            }
        });
    }
}
