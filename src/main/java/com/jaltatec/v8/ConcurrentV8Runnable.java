/*
 * Work handed to ConcurrentV8.run, called with the runtime while its lock is held.
 */
package com.jaltatec.v8;

import com.eclipsesource.v8.V8;

public interface ConcurrentV8Runnable {
    void run(V8 v) throws Exception;
}
