package com.ef.util;

import com.jaltatec.util.JFThreadPoolUtils;

/**
 * Runs work off the main thread on the app's shared pool.
 */
public class CommonThreadPoolUtils {

    public static void execute(Runnable runnable) {
        JFThreadPoolUtils.execute(runnable);
    }
}
