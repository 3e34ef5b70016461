package com.pf.utilcode.util;

/**
 * The app's copy of AndroidUtilCode's ThreadUtils: the members the app calls, handed on to
 * com.blankj.utilcode.util.ThreadUtils.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static <T> void executeByCached(final com.blankj.utilcode.util.ThreadUtils.Task<T> p0) {
        com.blankj.utilcode.util.ThreadUtils.executeByCached(p0);
    }

    public static <T> void executeByCached(final com.blankj.utilcode.util.ThreadUtils.Task<T> p0, final int p1) {
        com.blankj.utilcode.util.ThreadUtils.executeByCached(p0, p1);
    }

    public static <T> void executeByIo(final com.blankj.utilcode.util.ThreadUtils.Task<T> p0) {
        com.blankj.utilcode.util.ThreadUtils.executeByIo(p0);
    }

    public static <T> void executeByIo(final com.blankj.utilcode.util.ThreadUtils.Task<T> p0, final int p1) {
        com.blankj.utilcode.util.ThreadUtils.executeByIo(p0, p1);
    }

    public static java.util.concurrent.ExecutorService getCachedPool() {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool();
    }

    public static java.util.concurrent.ExecutorService getCachedPool(final int p0) {
        return com.blankj.utilcode.util.ThreadUtils.getCachedPool(p0);
    }

    public static java.util.concurrent.ExecutorService getIoPool() {
        return com.blankj.utilcode.util.ThreadUtils.getIoPool();
    }

    public static java.util.concurrent.ExecutorService getIoPool(final int p0) {
        return com.blankj.utilcode.util.ThreadUtils.getIoPool(p0);
    }

    public static void runOnUiThread(final java.lang.Runnable p0) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(p0);
    }

    public static void runOnUiThreadDelayed(final java.lang.Runnable p0, final long p1) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(p0, p1);
    }

    public abstract static class Task<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
    }

    public abstract static class SimpleTask<T> extends com.blankj.utilcode.util.ThreadUtils.SimpleTask<T> {
    }
}
