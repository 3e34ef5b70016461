/*
 * Pairs two text values, F_JFSX and F_MC, in a Serializable bean whose fields stay null until set.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CsPointsTitleBean implements Serializable {

    private String F_JFSX;
    private String F_MC;

    public String getF_JFSX() {
        return F_JFSX;
    }

    public void setF_JFSX(String F_JFSX) {
        this.F_JFSX = F_JFSX;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }
}
