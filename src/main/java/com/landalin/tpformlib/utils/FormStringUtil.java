package com.landalin.tpformlib.utils;

import com.jaltatec.constant.EnvironmentVariable;

/**
 * Text helpers of the form cards.
 */
public class FormStringUtil {

    private FormStringUtil() {
    }

    /** The address of a task icon: http addresses as they are, names under flowIconService. */
    public static String getTaskIconUrl(String icon) {
        if (icon == null || icon.length() == 0 || icon.startsWith("http://") || icon.startsWith("https://")) {
            return icon;
        }
        return EnvironmentVariable.getProperty("flowIconService", "") + "/" + icon;
    }
}
