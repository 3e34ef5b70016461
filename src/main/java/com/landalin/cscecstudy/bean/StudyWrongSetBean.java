/*
 * Holds one row of an int count and two strings, read and written through plain accessors.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyWrongSetBean implements Serializable {

    /**
     * Defaults to 0 when never set, so an unset count and a real zero look the same.
     */
    private int F_NUM;
    private String F_BH;
    private String F_MC;

    public int getF_NUM() {
        return F_NUM;
    }

    public void setF_NUM(int F_NUM) {
        this.F_NUM = F_NUM;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String F_BH) {
        this.F_BH = F_BH;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }
}
