package com.pf.utils;

import com.jaltatec.constant.EnvironmentVariable;

/**
 * Reads flags of the resource registry that screens use to lay themselves out.
 */
public class ResStubObjectUtil {

    /** Setting that says the home tab bar carries the raised centre ("big") menu button. */
    public static final String KEY_HAS_BIG_MENU = "hasBigMenu";

    public static boolean getHasBigMenu() {
        return "true".equalsIgnoreCase(EnvironmentVariable.getProperty(KEY_HAS_BIG_MENU, "false"));
    }
}
