// Stand-in for the native SDK's USB-debug check: reads the ADB_ENABLED global setting.
package com.cytavio.sdk.ias.utils;

import android.content.Context;
import android.provider.Settings;

public class USBDebugUtil {

    public static boolean isUSBDebugMode(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }
}
