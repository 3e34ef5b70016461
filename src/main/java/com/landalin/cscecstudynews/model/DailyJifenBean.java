/*
 * Groups a todayCount int with a list of AQ_XXQA_XXJF_JFLS records and a points title with its
 * list of CsPointsTitleBean entries from another package. Neither list has an initializer, so both
 * getters return null until set. Java serialization of this bean succeeds only if the list
 * elements are serializable.
 */
package com.landalin.cscecstudynews.model;

import com.landalin.cscecstudy.bean.CsPointsTitleBean;

import java.io.Serializable;
import java.util.List;

public class DailyJifenBean implements Serializable {

    private int todayCount;
    private List<AQ_XXQA_XXJF_JFLS> records;//记录列表
    private String pointsTitle;//积分说明标题
    private List<CsPointsTitleBean> pointsTitleList;//积分说明列表

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public List<AQ_XXQA_XXJF_JFLS> getRecords() {
        return records;
    }

    public void setRecords(List<AQ_XXQA_XXJF_JFLS> records) {
        this.records = records;
    }

    public String getPointsTitle() {
        return pointsTitle;
    }

    public void setPointsTitle(String pointsTitle) {
        this.pointsTitle = pointsTitle;
    }

    public List<CsPointsTitleBean> getPointsTitleList() {
        return pointsTitleList;
    }

    public void setPointsTitleList(List<CsPointsTitleBean> pointsTitleList) {
        this.pointsTitleList = pointsTitleList;
    }
}
