package com.lb.offline.webview;

/**
 * Set-up of the offline packages.
 */
public class OfflineConfig {

    private final String queryOfflineUrl;
    private final boolean debug;

    public OfflineConfig(String queryOfflineUrl, boolean debug) {
        this.queryOfflineUrl = queryOfflineUrl;
        this.debug = debug;
    }

    public String getQueryOfflineUrl() {
        return queryOfflineUrl;
    }

    public boolean isDebug() {
        return debug;
    }
}
