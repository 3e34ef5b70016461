package com.pf.devops.common.utils;

import java.util.concurrent.TimeUnit;

/**
 * Background tasks of the devops SDK, handed on to utilcodex's ThreadUtils.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public abstract static class Task<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
    }

    public static <T> void executeBySingle(Task<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeBySingle(task);
    }

    public static <T> void executeBySingleAtFixRate(Task<T> task, long period, TimeUnit unit) {
        com.blankj.utilcode.util.ThreadUtils.executeBySingleAtFixRate(task, period, unit);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
