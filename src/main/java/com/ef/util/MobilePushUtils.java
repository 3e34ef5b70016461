package com.ef.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which vendor push the device can use: the app module's MobilePushUtils, plus Google's (FCM),
 * which needs Google Play services on the device.
 */
public class MobilePushUtils extends com.jaltatec.activity.MobilePushUtils {

    public static boolean isSupportGooglePush(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
