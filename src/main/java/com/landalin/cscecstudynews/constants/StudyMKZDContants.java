/*
 * Defines nine module codes, each equal to its own field name and prefixed PC_.
 * CStudyXWZXContants.getMkflBh returns only the last three of them: PC_JZCM, PC_AQTT and PC_AQQY.
 */
package com.landalin.cscecstudynews.constants;

/**
 * Each value is identical to its field name. A code read back as text can therefore be matched
 * with equals against these fields without any lookup table.
 */
public class StudyMKZDContants {

    /**
     * 规章制度
     */
    public static final String PC_ZDWJ = "PC_ZDWJ";

    /**
     * 标准规范
     */
    public static final String PC_BZGF = "PC_BZGF";

    /**
     * 法律法规
     */
    public static final String PC_FLFG = "PC_FLFG";

    /**
     * 法工局动
     */
    public static final String PC_FGJD = "PC_FGJD";

    /**
     * 课程管理
     */
    public static final String PC_KCGL = "PC_KCGL";

    /**
     * 课件管理
     */
    public static final String PC_KJGL = "PC_KJGL";

    /**
     * 警钟长鸣
     */
    public static final String PC_JZCM = "PC_JZCM";

    /**
     * 安全头条
     */
    public static final String PC_AQTT = "PC_AQTT";

    /**
     * 安全强音
     */
    public static final String PC_AQQY = "PC_AQQY";
}
