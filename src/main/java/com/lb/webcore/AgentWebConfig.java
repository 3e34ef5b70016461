package com.lb.webcore;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

/**
 * Container-wide settings: remote debugging of pages, and where the web cache lives.
 */
public class AgentWebConfig {

    static final String CACHE_DIR = "agentweb-cache";

    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + CACHE_DIR;
    }

    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath() + File.separator + CACHE_DIR;
    }
}
