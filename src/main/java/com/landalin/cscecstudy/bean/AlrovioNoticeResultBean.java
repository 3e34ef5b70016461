/*
 * Wraps a notice list and a single notice detail, both null until set.
 */
package com.landalin.cscecstudy.bean;

import java.util.List;

public class AlrovioNoticeResultBean {

    private List<AlrovioNoticeBean> array;

    private AlrovioNoticeBean detail;

    /**
     * getData/setData and getArray/setArray read and write the same array field, so a list set
     * through either pair is returned by both.
     */
    public List<AlrovioNoticeBean> getData() {
        return array;
    }

    public void setData(List<AlrovioNoticeBean> data) {
        this.array = data;
    }

    public List<AlrovioNoticeBean> getArray() {
        return array;
    }

    public void setArray(List<AlrovioNoticeBean> array) {
        this.array = array;
    }

    public AlrovioNoticeBean getDetail() {
        return detail;
    }

    public void setDetail(AlrovioNoticeBean detail) {
        this.detail = detail;
    }
}
