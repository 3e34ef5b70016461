package com.pf.utilcode.util;

import java.util.concurrent.ExecutorService;

/**
 * The app's copy of AndroidUtilCode's ThreadUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ThreadUtils.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static <T> void executeByCached(final com.blankj.utilcode.util.ThreadUtils.Task<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeByCached(task);
    }

    public static <T> void executeByCached(final com.blankj.utilcode.util.ThreadUtils.Task<T> task, final int priority) {
        com.blankj.utilcode.util.ThreadUtils.executeByCached(task, priority);
    }

    public static <T> void executeByIo(final com.blankj.utilcode.util.ThreadUtils.Task<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeByIo(task);
    }

    public static <T> void executeByIo(final com.blankj.utilcode.util.ThreadUtils.Task<T> task, final int priority) {
        com.blankj.utilcode.util.ThreadUtils.executeByIo(task, priority);
    }

    public static ExecutorService getCachedPool() {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool();
    }

    public static ExecutorService getCachedPool(final int priority) {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool(priority);
    }

    public static ExecutorService getIoPool() {
        return com.blankj.utilcode.util.ThreadUtils.getIoPool();
    }

    public static ExecutorService getIoPool(final int priority) {
        return com.blankj.utilcode.util.ThreadUtils.getIoPool(priority);
    }

    public static void runOnUiThread(final Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnUiThreadDelayed(final Runnable runnable, final long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    public abstract static class Task<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
    }

    public abstract static class SimpleTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {
    }
}
