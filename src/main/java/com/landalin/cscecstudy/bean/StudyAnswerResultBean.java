/*
 * Holds three counters for one result, each zero until set; time is a long while the two counts
 * are ints, and nothing here checks that sizeSuccess stays within sizeALL.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyAnswerResultBean implements Serializable {
    private int sizeSuccess;//正确数量
    private int sizeALL;//题目数量
    private long time;//做题用时

    public int getSizeSuccess() {
        return sizeSuccess;
    }

    public void setSizeSuccess(int sizeSuccess) {
        this.sizeSuccess = sizeSuccess;
    }

    public int getSizeALL() {
        return sizeALL;
    }

    public void setSizeALL(int sizeALL) {
        this.sizeALL = sizeALL;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
