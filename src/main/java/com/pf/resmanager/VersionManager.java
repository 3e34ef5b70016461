package com.pf.resmanager;

import com.pf.utilcode.util.SPUtils;

/** The version of the resource package now unpacked. */
public class VersionManager {

    private static final String KEY_RES_VERSION = "resVersion";

    public static void setVersion(String version) {
        SPUtils.getInstance().put(KEY_RES_VERSION, version);
    }

    public static String getVersion() {
        return SPUtils.getInstance().getString(KEY_RES_VERSION, "");
    }
}
