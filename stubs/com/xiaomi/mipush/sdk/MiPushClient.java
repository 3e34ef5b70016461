// Stand-in for the Xiaomi MiPush SDK (an outside service not served here): this machine has no
// MiPush service, so registration never answers; the receiver types let the app run.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void clearNotification(Context context) {
    }
}
