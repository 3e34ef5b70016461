// Stand-in for the OPPO / HeyTap push SDK (an outside service not served here): this machine has
// no HeyTap push service, so push is not supported.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    /** Not supported here: answers with an error. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        callback.onError(-1, "HeyTap push is not supported on this device");
    }

    public static String getRegister() {
        return "";
    }

    public static void requestNotificationPermission() {
    }

    public static void clearNotifications() {
    }
}
