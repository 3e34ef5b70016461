/*
 * Wraps a list of CStudyFilterItemBean in the field DATA, and getData and setData hand that same
 * list reference in and out. The list stays null until setData runs.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;
import java.util.List;

public class CStudyFilterWrapBean implements Serializable {



    private List<CStudyFilterItemBean> DATA;


    public List<CStudyFilterItemBean> getData() {
        return DATA;
    }

    public void setData(List<CStudyFilterItemBean> DATA) {
        this.DATA = DATA;
    }
}
