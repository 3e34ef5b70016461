package com.lb.webcore;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;

/**
 * Clears everything the web container keeps: cookies, web storage and the cache folders.
 */
public class AgentWebUtils {

    public static void clearWebViewAllCache(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        delete(new File(AgentWebConfig.getCachePath(context)));
        delete(new File(AgentWebConfig.getExternalCachePath(context)));
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
