// Stand-in for the antivirus engine's set-up (the engine can't be had here): remembers the app id.
package com.cydevio.sdk.antivirus;

import android.content.Context;

public class AntivirusInit {

    static String appId;

    public static void init(Context context, String appId) {
        AntivirusInit.appId = appId;
    }
}
