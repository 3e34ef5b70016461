package com.pf.resmanager;

import com.jaltatec.constant.EnvironmentVariable;

/** The version of the resource package now unpacked, kept as the setting res_version (关于 shows it). */
public class VersionManager {

    private static final String KEY_RES_VERSION = "res_version";

    public static void setVersion(String version) {
        EnvironmentVariable.setProperty(KEY_RES_VERSION, version);
    }

    public static String getVersion() {
        return EnvironmentVariable.getProperty(KEY_RES_VERSION, "");
    }
}
