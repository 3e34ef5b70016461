/*
 * Static shortcut that returns ChineseCharacterUtils.getQuanPin for the given text.
 */
package com.landalin.cscecstudy.utils;

import com.ef.common.contacts.ChineseCharacterUtils;

public class PinYinUtil {
    public static String getPinYin(String text) {
        return ChineseCharacterUtils.getQuanPin(text);
    }
}
