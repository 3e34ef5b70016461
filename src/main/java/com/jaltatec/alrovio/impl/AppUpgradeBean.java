package com.jaltatec.alrovio.impl;

/**
 * The "appUpgrade" object of the upgrade answer as this app reads it: the common Android entry
 * (app, silent APK, resources) plus "markets", the app stores the app is published in (for
 * example "huawei,xiaomi").
 */
public class AppUpgradeBean {

    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public static class AndroidBean extends com.ef.common.login.AppUpgradeBean.AndroidBean {
        private String markets;

        public String getMarkets() {
            return markets;
        }
    }
}
