package com.tencent.open.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network facts for the device summary of {@link c}: the active network's type and whether it
 * is Wi-Fi.
 */
public class a_2 {

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Type name of the active network ("WIFI", "MOBILE", ...), or null when offline. */
    public static String b(Context context) {
        NetworkInfo info = active(context);
        return info == null ? null : info.getTypeName();
    }

    /** "1" when the active network is Wi-Fi, else "0". */
    public static String e(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI ? "1" : "0";
    }
}
