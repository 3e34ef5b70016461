package com.pf.devops.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the SDK settings from the manifest's application meta-data: OSP_APP_ID, OSP_APP_SECRET,
 * OSP_SERVER_URL and OSP_APP_CHANNEL. A missing entry gives "" ("unknown" for the channel).
 */
public final class MetaDataUtils {
    private MetaDataUtils() {
    }

    public static String getAppId() {
        return get("OSP_APP_ID", "");
    }

    public static String getAppSecret() {
        return get("OSP_APP_SECRET", "");
    }

    public static String getServerUrl() {
        return get("OSP_SERVER_URL", "");
    }

    public static String getAppChannel() {
        return get("OSP_APP_CHANNEL", "unknown");
    }

    private static String get(String key, String def) {
        try {
            ApplicationInfo info = AppUtils.getApp().getPackageManager()
                    .getApplicationInfo(AppUtils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return def;
            }
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(e);
            return def;
        }
    }
}
