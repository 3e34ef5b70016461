/*
 * Holds one performance score record as four String fields and one Double. Every accessor stores
 * or returns its field unchanged, with no parsing, defaults or checks.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

public class PerformanceScoreBean implements Serializable {

    private String F_KHRBH;
    private String F_KHRMC;
    private String F_KHQS;
    /**
     * A boxed Double, so it stays null when never set; unboxing it into a double at that point
     * throws NullPointerException.
     */
    private Double F_HZDF;
    private String F_KHJS;

    public String getF_KHRBH() {
        return F_KHRBH;
    }

    public void setF_KHRBH(String f_KHRBH) {
        F_KHRBH = f_KHRBH;
    }

    public String getF_KHRMC() {
        return F_KHRMC;
    }

    public void setF_KHRMC(String f_KHRMC) {
        F_KHRMC = f_KHRMC;
    }

    public String getF_KHQS() {
        return F_KHQS;
    }

    public void setF_KHQS(String f_KHQS) {
        F_KHQS = f_KHQS;
    }

    public Double getF_HZDF() {
        return F_HZDF;
    }

    public void setF_HZDF(Double f_HZDF) {
        F_HZDF = f_HZDF;
    }

    public String getF_KHJS() {
        return F_KHJS;
    }

    public void setF_KHJS(String f_KHJS) {
        F_KHJS = f_KHJS;
    }

}
