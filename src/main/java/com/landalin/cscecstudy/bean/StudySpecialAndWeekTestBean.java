/*
 * Carries the display fields for two kinds of test list entries in one object: four week fields
 * and five special fields, all String. Nothing links the two groups or checks them, so an instance
 * may fill one group, both or neither; toString prints all nine.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudySpecialAndWeekTestBean implements Serializable {

    /**
     * Week-list group: month, title, answer status and item id, all kept as plain strings with no
     * parsing.
     */
    private String test_list_week_month;
    private String test_list_week_item_title;
    private String test_list_week_answer_status;
    private String test_list_week_item_id;

    /**
     * Special-list group: title, start time, end time, test id and analyse text; the times are
     * strings, so nothing here orders or compares them.
     */
    private String test_list_special_item_title;
    private String test_list_special_start_time;
    private String test_list_special_end_time;
    private String test_list_special_item_test_id;
    private String test_list_special_item_analyse;

    public String getTest_list_week_month() {
        return test_list_week_month;
    }

    public void setTest_list_week_month(String test_list_week_month) {
        this.test_list_week_month = test_list_week_month;
    }

    public String getTest_list_week_item_title() {
        return test_list_week_item_title;
    }

    public void setTest_list_week_item_title(String test_list_week_item_title) {
        this.test_list_week_item_title = test_list_week_item_title;
    }

    public String getTest_list_week_answer_status() {
        return test_list_week_answer_status;
    }

    public void setTest_list_week_answer_status(String test_list_week_answer_status) {
        this.test_list_week_answer_status = test_list_week_answer_status;
    }

    public String getTest_list_week_item_id() {
        return test_list_week_item_id;
    }

    public void setTest_list_week_item_id(String test_list_week_item_id) {
        this.test_list_week_item_id = test_list_week_item_id;
    }

    public String getTest_list_special_item_title() {
        return test_list_special_item_title;
    }

    public void setTest_list_special_item_title(String test_list_special_item_title) {
        this.test_list_special_item_title = test_list_special_item_title;
    }

    public String getTest_list_special_start_time() {
        return test_list_special_start_time;
    }

    public void setTest_list_special_start_time(String test_list_special_start_time) {
        this.test_list_special_start_time = test_list_special_start_time;
    }

    public String getTest_list_special_end_time() {
        return test_list_special_end_time;
    }

    public void setTest_list_special_end_time(String test_list_special_end_time) {
        this.test_list_special_end_time = test_list_special_end_time;
    }

    public String getTest_list_special_item_test_id() {
        return test_list_special_item_test_id;
    }

    public void setTest_list_special_item_test_id(String test_list_special_item_test_id) {
        this.test_list_special_item_test_id = test_list_special_item_test_id;
    }

    public String getTest_list_special_item_analyse() {
        return test_list_special_item_analyse;
    }

    public void setTest_list_special_item_analyse(String test_list_special_item_analyse) {
        this.test_list_special_item_analyse = test_list_special_item_analyse;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null prints as the word null, e.g.
        // test_list_week_month='null' when unset, so an empty string ('') and a missing value stay
        // distinguishable in logs.
        return "StudySpecialAndWeekTestBean{" +
                "test_list_week_month='" + test_list_week_month + '\'' +
                ", test_list_week_item_title='" + test_list_week_item_title + '\'' +
                ", test_list_week_answer_status='" + test_list_week_answer_status + '\'' +
                ", test_list_week_item_id='" + test_list_week_item_id + '\'' +
                ", test_list_special_item_title='" + test_list_special_item_title + '\'' +
                ", test_list_special_start_time='" + test_list_special_start_time + '\'' +
                ", test_list_special_end_time='" + test_list_special_end_time + '\'' +
                ", test_list_special_item_test_id='" + test_list_special_item_test_id + '\'' +
                ", test_list_special_item_analyse='" + test_list_special_item_analyse + '\'' +
                '}';
    }
}
