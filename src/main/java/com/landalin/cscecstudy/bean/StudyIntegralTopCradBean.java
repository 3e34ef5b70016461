/*
 * Holds two String values for one card, set together in the only constructor and changeable later
 * through setters; nothing parses or checks them.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyIntegralTopCradBean implements Serializable {

    //总积分
    private String totalIntegralValue;
    //今天获得积分
    private String todayIntegralValue;

    /**
     * This constructor takes both values, so there is no no-argument way to build an instance;
     * either argument may be null.
     */
    public StudyIntegralTopCradBean(String totalIntegralValue, String todayIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
        this.todayIntegralValue = todayIntegralValue;
    }

    public String getTotalIntegralValue() {
        return totalIntegralValue;
    }

    public void setTotalIntegralValue(String totalIntegralValue) {
        this.totalIntegralValue = totalIntegralValue;
    }

    public String getTodayIntegralValue() {
        return todayIntegralValue;
    }

    public void setTodayIntegralValue(String todayIntegralValue) {
        this.todayIntegralValue = todayIntegralValue;
    }

    /**
     * Prints both values in quotes, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "StudyIntegralTopCradBean{" +
                "totalIntegralValue='" + totalIntegralValue + '\'' +
                ", todayIntegralValue='" + todayIntegralValue + '\'' +
                '}';
    }
}
