// Stand-in for Firebase Cloud Messaging (an outside push service): this machine has no FCM
// service, so asking for a registration token completes as a failure.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Task.failed(new IOException("SERVICE_NOT_AVAILABLE: no FCM service here"));
    }
}
