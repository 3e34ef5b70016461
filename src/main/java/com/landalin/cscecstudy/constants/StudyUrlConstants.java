/*
 * Holds the base addresses the study module calls and the page addresses built from them. Each
 * base is read from an EnvironmentVariable property, with an empty-string default if the property
 * is absent. Page addresses are built by appending fixed hash-route paths to those bases. As
 * static finals, all are fixed when the class is initialized, so property changes made later are
 * not seen.
 */
package com.landalin.cscecstudy.constants;

import com.jaltatec.constant.EnvironmentVariable;

public class StudyUrlConstants {

    public static final String AQPT_REQUEST_KEY = "isp";

    public static final String AQPT_REQUEST_KEY_1 = "10.240.144.66";

    public static final String BASE_URL_SAFEPLAT = EnvironmentVariable.getProperty("csSafePlatBaseUrl","");

    /**
     * The news, regulation and course share pages and the rich-text body address are built on this
     * base. Every other page address here uses BASE_URL_SAFEPLAT.
     */
    public static final String BASE_URL_OSP = EnvironmentVariable.getProperty("csSafeStudyBaseUrl", "");

    public static final String BASE_URL_KHPJ = EnvironmentVariable.getProperty("csAssessmentEvaluationBaseUrl","");

    public static final String BASE_URL_FASTDFS = EnvironmentVariable.getProperty("csSafePlatFastDFSBaseUrl","");

    public static final String BASE_URL_FASTDFS_IMAGE = EnvironmentVariable.getProperty("csSafePlatImageFastDFSBaseUrl","");

    public static final String BASE_URL_FASTDFS_VIDEO = EnvironmentVariable.getProperty("csSafePlatVideoFastDFSBaseUrl","");
    //预览服务请求地址
    public static final String BASE_URL_PREVIEW = EnvironmentVariable.getProperty("csSafeFilePreviewBaseUrl","");


    //分享地址
    public static final String XWZX_SHARE_URL = BASE_URL_OSP + "Sharepage/xxqa/index.html#/xwzx/detail?F_GUID=";
    //法规标准
    public static final String FGBZ_SHARE_URL = BASE_URL_OSP + "Sharepage/xxqa/index.html#/fgbz/detail?" ;
    //课程广场
    public static final String KCGL_SHARE_URL = BASE_URL_OSP + "Sharepage/xxqa/index.html#/course/CourseDetail?F_GUID=";
    //PPT学习广场
    public static final String PPT_SHARE_URL =  BASE_URL_SAFEPLAT + "mscreen/index.html#/course/PPTDetail?showFooter=1&F_BH=";
    //人员绩效
    public static final String KHPJ_URL = BASE_URL_SAFEPLAT + "mobile/index.html#/evaluation/perevaluation/ry/";
    //我的考试
    public static final String MY_EXAM_URL = BASE_URL_SAFEPLAT + "mobile/index.html#/statistic/leantosafe/examination";
    //安全荣誉
    public static final String AQRY_URL = BASE_URL_SAFEPLAT + "mobile/index.html#/securitySituation/safetyhonor";
    //安全审题练习
    public static final String STGL_URL = BASE_URL_SAFEPLAT+"mobile/index.html#/question";
    //积分规则说明
    public static final String SCORE_URL = BASE_URL_SAFEPLAT+"mobile/index.html#/zhzx/xxqa?native=1";



    /**
     * Like the share addresses ending in "F_GUID=", this address ends with an open query
     * parameter, so a caller must append the identifier. FGBZ_SHARE_URL ends at "?" instead, and
     * its caller supplies whole key=value pairs.
     */
    public static final String XWZX_ZW_URL = BASE_URL_OSP+"ueditor/dialogs/webcontent/webcontent.html?guid=";



}
