package com.ef.imsdklib.message.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * IM 后台任务线程池
 */
public class JFThreadPoolUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
