package com.utilcode.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small pool for short background jobs (push registration and the like).
 */
public class ThreadManager {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

    public static ExecutorService getThreadPool() {
        return POOL;
    }
}
