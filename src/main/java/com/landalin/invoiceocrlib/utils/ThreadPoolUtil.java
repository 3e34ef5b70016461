package com.landalin.invoiceocrlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the invoice screens' database work off the main thread.
 */
public class ThreadPoolUtil {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPoolUtil() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
