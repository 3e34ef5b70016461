package com.lb.offline.webview;

/**
 * Holds the offline-package set-up: the URL that tells which package version a business page
 * has, and whether debug logging is on.
 */
public class OfflineWebManager {

    private static final OfflineWebManager INSTANCE = new OfflineWebManager();
    private OfflineConfig offlineConfig = new OfflineConfig(null, false);

    public static OfflineWebManager getInstance() {
        return INSTANCE;
    }

    public void init(OfflineConfig config) {
        this.offlineConfig = config;
    }

    public OfflineConfig getOfflineConfig() {
        return offlineConfig;
    }

    public boolean isDebug() {
        return offlineConfig.isDebug();
    }
}
