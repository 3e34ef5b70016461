package com.jaltatec.mdm;

/**
 * Device-management authorisation. The app's settings name no device-management server, so a
 * request only notes when it was made; screens ask again on every resume.
 */
public class JFAuthManager {

    private static final JFAuthManager INSTANCE = new JFAuthManager();
    private long lastRequestTime;

    public static JFAuthManager getInstance() {
        return INSTANCE;
    }

    public void requestAuth() {
        lastRequestTime = System.currentTimeMillis();
    }
}
