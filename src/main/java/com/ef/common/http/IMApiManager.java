/*
 * Holds an instance accessor that builds a new object on each call, and a static entry point for a
 * friend list request.
 */
package com.ef.common.http;

public class IMApiManager {
    public static IMApiManager getInstance() {
        return new IMApiManager();
    }

    public static void requestFriendList() {

    }

}
