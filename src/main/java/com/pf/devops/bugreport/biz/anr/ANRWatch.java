package com.pf.devops.bugreport.biz.anr;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import com.pf.devops.bugreport.upload.UploadCatchCrashUtils;

/**
 * Watches the main thread: a tick posted to it that has not run after TIMEOUT_MS counts as an
 * ANR and is recorded with the main thread's stack.
 */
public final class ANRWatch {
    private static final long TIMEOUT_MS = 5000;
    private static volatile boolean started;

    private ANRWatch() {
    }

    public static synchronized void startAnrWatch() {
        if (started) {
            return;
        }
        started = true;
        Thread watch = new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            while (started) {
                final AtomicBoolean ticked = new AtomicBoolean(false);
                main.post(() -> ticked.set(true));
                try {
                    Thread.sleep(TIMEOUT_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!ticked.get()) {
                    Throwable anr = new Throwable("ANR: main thread blocked for " + TIMEOUT_MS + " ms");
                    anr.setStackTrace(Looper.getMainLooper().getThread().getStackTrace());
                    UploadCatchCrashUtils.postCustomException(anr);
                }
            }
        }, "devops-anr-watch");
        watch.setDaemon(true);
        watch.start();
    }
}
