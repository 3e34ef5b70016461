/*
 * Integer codes for the app's language choices, where 0 means follow the system; MultiLanguageUtil
 * switches on these codes to pick a Locale and a display name.
 */
package com.ef.frame.language;

/**
 * Choices are stored as plain ints, so an unknown stored value falls to the default branch of each
 * MultiLanguageUtil switch: Locale.ENGLISH, Locale.US or the auto label, depending on the method.
 */
public class LanguageType {

    /**
     * 系统默认语言
     */
    public static final int LANGUAGE_FOLLOW_SYSTEM = 0;

    /**
     * 英语
     **/
    public static final int LANGUAGE_EN = 1;

    /**
     * 中文简体
     */
    public static final int LANGUAGE_CHINESE_SIMPLIFIED = 2;

    /**
     * 俄语
     */
    public static final int LANGUAGE_RU = 3;


    /**
     * 亚美尼亚语
     */
    public static final int LANGUAGE_HY = 4;

    /**
     * 泰语
     */
    public static final int LANGUAGE_TH = 5;

    /**
     * 西班牙语
     */
    public static final int LANGUAGE_ES = 6;

    /**
     * 葡萄牙语
     */
    public static final int LANGUAGE_PT = 7;

    /**
     * 印尼语
     */
    public static final int LANGUAGE_ID = 8;

    /**
     * 波兰语
     */
    public static final int LANGUAGE_PL = 9;

    /**
     * 韩语
     */
    public static final int LANGUAGE_KR = 10;

    /**
     * 日语
     */
    public static final int LANGUAGE_JP = 11;
}
