/*
 * Maps a news category code (AQQY, AQTT or JZCM) to two things: its module code in
 * StudyMKZDContants, and the title shown for it. Both lookups call equals on the constant, so a
 * null argument falls through to the final branch instead of throwing.
 */
package com.landalin.cscecstudynews.constants;

public class CStudyXWZXContants {
    /**
     * 安全强音
     */
    public static final String AQQY = "AQQY";

    /**
     * 安全头条
     */
    public static final String AQTT = "AQTT";

    /**
     * 警钟长鸣
     */
    public static final String JZCM = "JZCM";

    /**
     * Any input other than JZCM or AQTT, including null or an unknown code, gets PC_AQQY. For
     * example, "XYZ" returns PC_AQQY.
     */
    public static String getMkflBh(String fl){
        if (JZCM.equals(fl)){
            return StudyMKZDContants.PC_JZCM;
        }else if(AQTT.equals(fl)){
            return StudyMKZDContants.PC_AQTT;
        }else {
            return StudyMKZDContants.PC_AQQY;
        }
    }
    public static String getTitle(String fl){
        if (JZCM.equals(fl)){
            return "警钟长鸣";
        }else if(AQTT.equals(fl)){
            return "安全头条";
        }else if(AQQY.equals(fl)){
            return "安全强音";
        }else {
            // Unlike getMkflBh, this method does not fold unknown codes into the AQQY branch. Null
            // or any unrecognised code gets this separate fourth title.
            return "安全荣誉";
        }
    }
}
