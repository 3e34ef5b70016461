package com.cydevio.sdk.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExcutorManger {

    private int CPU_CORE_COUNT = Runtime.getRuntime().availableProcessors();

    private Executor threadExecuter;
    private static volatile ThreadExcutorManger INSTANCE;

    public ThreadExcutorManger() {
        threadExecuter = new ThreadPoolExecutor(Math.max(CPU_CORE_COUNT - 2, 2), Math.max((CPU_CORE_COUNT * 2), 10), 10
                , TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadFactory() {

            int threadNum = 0;

            @Override
            public Thread newThread(final Runnable runnable) {
                Thread t = new Thread(runnable, "fifo-pool-thread-" + threadNum) {
                    @Override
                    public void run() {
                        android.os.Process.setThreadPriority(
                                android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        super.run();
                    }
                };
                threadNum++;
                return t;
            }
        });
    }


    public static ThreadExcutorManger getInstance() {
        if (INSTANCE == null) {
            synchronized (ThreadExcutorManger.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ThreadExcutorManger();
                }
            }
        }
        return INSTANCE;
    }

    public void runThread(Runnable runnable) {
        threadExecuter.execute(runnable);
    }
}
