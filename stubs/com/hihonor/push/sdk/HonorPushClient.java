// Stand-in for the Honor push SDK (com.hihonor.mcs:push, an outside service not served here):
// this machine has no Honor push service, so asking for a token fails with 8001000 (device not
// supported); the message service hands tokens and messages to the app's subclass.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInitToken) {
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        callback.onFailure(8001000, "Honor push is not supported on this device");
    }
}
