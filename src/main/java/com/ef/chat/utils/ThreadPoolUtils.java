package com.ef.chat.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background workers for chat jobs (file downloads, image uploads): tasks wait in a queue until a
 * worker is free, and a waiting task can be taken back by its id.
 */
public class ThreadPoolUtils {

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(3, 3, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /** Queues the task; false when the pool refuses it. */
    public static boolean execute(Task task) {
        try {
            EXECUTOR.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    /** Removes a task that has not started yet; false when none with this id is waiting. */
    public static boolean cancelWaitTask(String id) {
        for (Runnable runnable : EXECUTOR.getQueue()) {
            if (runnable instanceof Task && id != null && id.equals(((Task) runnable).id)) {
                return EXECUTOR.remove(runnable);
            }
        }
        return false;
    }

    public abstract static class Task implements Runnable {
        /** Set by a task that may be cancelled while waiting. */
        protected String id;

        @Override
        public void run() {
            work();
        }

        protected abstract void work();
    }
}
