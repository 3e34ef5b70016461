/*
 * Owns one V8 runtime and lets any thread run work on it. The constructor creates the runtime and
 * gives up its lock at once; run takes the lock, passes the runtime to the runnable, then gives
 * the lock back, even when the runnable throws. run is synchronized, so runnables execute one at a
 * time. release frees the runtime through run and clears appContext, and finalize calls release
 * when the object is collected.
 */
package com.jaltatec.v8;

import com.eclipsesource.v8.V8;

import java.util.Map;

/**
 * 在同一个V8运行时上串行执行任务，每次执行前获取锁，执行后释放锁
 */
public class ConcurrentV8 {


    private V8 v8 = null;

    public Map getAppContext() {
        return appContext;
    }

    public void setAppContext(Map appContext) {
        this.appContext = appContext;
    }

    private Map appContext;

    public ConcurrentV8() {
        v8 = V8.createV8Runtime();
        // The creating thread holds the lock after createV8Runtime; releasing it lets whichever
        // thread calls run acquire it.
        v8.getLocker().release();

    }

    @Override
    protected void finalize() {
        try {
            release();
        } catch (Exception e) {
        }
    }

    /**
     * Catches every Throwable, errors included, so the caller cannot tell whether the runnable
     * finished.
     */
    public void runQuietly(ConcurrentV8Runnable runnable) {
        try {
            run(runnable);
        } catch (Throwable e) {

        }
    }

    public synchronized void run(ConcurrentV8Runnable runnable) throws Exception {
        try {
            v8.getLocker().acquire();
            try {
                runnable.run(v8);
            } catch (Throwable e) {
                v8.getLocker().release();
                if (e instanceof Exception) {
                    throw (Exception) e;
                } else {
                    throw new Exception(e);
                }

            }

            v8.getLocker().release();

        } catch (Throwable e) {
            // Releases only if this thread still holds the lock, so a lock already released in the
            // inner catch is not released twice.
            if (v8 != null) {
                if (v8.getLocker() != null) {
                    if (v8.getLocker().hasLock()) {
                        v8.getLocker().release();
                    }
                }
            }
            if (e instanceof Exception) {
                throw (Exception) e;
            } else {
                throw new Exception(e);
            }
        }

    }

    public void release() throws Exception {
        if (v8 != null && !v8.isReleased()) {
            run(new ConcurrentV8Runnable() {

                @Override
                public void run(V8 v) throws Exception {
                    if (v != null && !v.isReleased()) {
                        v.release();
                    }
                }


            });
            appContext=null;

        }

    }
}
