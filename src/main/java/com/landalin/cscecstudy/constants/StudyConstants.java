/*
 * Constant codes shared across the study module: event tags for answered and pending results,
 * participation codes, resource category codes, question type and answer result codes, and int
 * codes for class types, course states and section media types. The values are compared as is, so
 * each must match the data it is checked against exactly.
 */
package com.landalin.cscecstudy.constants;

public class StudyConstants {


    /**
     *
     * 收到 已答
     */
    public final static String HAD_ANSWER_TAG = "receive_had_bean_result";


    /**
     *
     * 收到  待答
     */
    public final static String WAIT_ANSWER_TAG = "receive_wait_bean_result";


    public static final String ANSWER_OF_MINE_HAD_TAG = "YCJ"; //已参加
    public static final String ANSWER_OF_MINE_WAIT_TAG = "WCJ"; //未参加


    public static final String M_FLFG = "M_FLFG"; //法律法规
    public static final String M_BZGF = "M_BZGF"; //标准规范
    public static final String M_FGJD = "M_FGJD"; //法规解读
    public static final String M_ZDWJ = "M_ZDWJ";
    public static final String M_FGBZ = "M_FGBZ"; //法规标准


    //试题类型
    public static final String TOPIC_CASE_ANALYSIS = "5"; // 案例
    public static final String TOPIC_DISCUSS = "4"; // 讨论
    public static final String TOPIC_FILL_VACANCY = "6"; // 填空
    /**
     * Single-choice, multiple-choice and judgment types are matched by their Chinese label text,
     * while case, discussion and fill-in types use digit strings, so a type check has to use the
     * exact string the question data carries.
     */
    public static final String TOPIC_SINGLE_CHOOSE = "单选题"; // 单选
    public static final String TOPIC_MULTIPLE_CHOOSE = "多选题"; // 多选
    public static final String TOPIC_JUDGE = "判断题"; //判断

    //答题结果
    public static final String QUESTION_SUCCESS = "YES"; // 成功
    public static final String QUESTION_ERROR = "NO"; // 失败
    public static final String QUESTION_NOT_DONE = "";

    public static final int CLASS_TYPE_TADIAO = 3;
    public static final int CLASS_TYPE_HOT = 1; //类型-热门
    public static final int CLASS_TYPE_JIAOSHOUJIA = 2;
    public static final int COURSE_START = 1; //课程已开始
    public static final int COURSE_DONE = 2; //课程已结束
    public static final int COURSE_NOT_START = 0; //课程未开始

    /**
     * Section type codes start at 0 for video, so an int field that was never set compares equal
     * to SECTION_TYPE_VIDEO.
     */
    public static final int SECTION_TYPE_VIDEO = 0; //章节类型-视频
    public static final int SECTION_TYPE_AUDIO = 1; //章节类型-语音
    public static final int SECTION_TYPE_TEXT = 2; //章节类型-文本

}
