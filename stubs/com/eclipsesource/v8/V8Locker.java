// Stand-in for J2V8 (com.eclipsesource.j2v8:j2v8): its native V8 library can't load on this JVM,
// so scripts run on Mozilla Rhino (org.mozilla:rhino). Members the app calls only.
package com.eclipsesource.v8;

/**
 * The runtime's lock: one thread at a time may use a runtime; the creating thread holds it
 * first.
 */
public final class V8Locker {

    private Thread owner = Thread.currentThread();

    public synchronized void acquire() {
        if (owner != null && owner != Thread.currentThread()) {
            throw new Error("Invalid V8 thread access: the locker is held by " + owner.getName());
        }
        owner = Thread.currentThread();
    }

    public synchronized void release() {
        if (owner != Thread.currentThread()) {
            throw new Error("Invalid V8 thread access: the current thread does not hold the locker");
        }
        owner = null;
    }

    public synchronized boolean hasLock() {
        return owner == Thread.currentThread();
    }

    synchronized void checkThread() {
        if (owner != Thread.currentThread()) {
            throw new Error("Invalid V8 thread access");
        }
    }
}
