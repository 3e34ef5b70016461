/*
 * Serializable daily-question record holding a nested CStudyQuestionBean and three more values,
 * each with a plain get and set pair.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudyDailyQuestionBean implements Serializable {
    /**
     * TEST is null until set, so callers must check for null before reaching the question.
     */
    private CStudyQuestionBean TEST;
    /**
     * 第几天
     */
    private int CONDAY;
    private String TODAYANSWER;
    private int PEOPLECOUNT;

    public CStudyQuestionBean getTEST() {
        return TEST;
    }

    public void setTEST(CStudyQuestionBean TEST) {
        this.TEST = TEST;
    }

    /**
     * CONDAY and PEOPLECOUNT are ints and stay 0 until set.
     */
    public int getCONDAY() {
        return CONDAY;
    }

    public void setCONDAY(int CONDAY) {
        this.CONDAY = CONDAY;
    }

    public String getTODAYANSWER() {
        return TODAYANSWER;
    }

    public void setTODAYANSWER(String TODAYANSWER) {
        this.TODAYANSWER = TODAYANSWER;
    }

    public int getPEOPLECOUNT() {
        return PEOPLECOUNT;
    }

    public void setPEOPLECOUNT(int PEOPLECOUNT) {
        this.PEOPLECOUNT = PEOPLECOUNT;
    }
}
