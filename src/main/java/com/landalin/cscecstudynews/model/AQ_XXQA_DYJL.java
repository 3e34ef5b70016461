/*
 * Holds six string fields with one getter and one setter each. It implements Serializable, and no
 * value is checked or converted, so the two date fields stay raw strings.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

public class AQ_XXQA_DYJL implements Serializable {

    /**
     * Every field starts as null and is filled only through its setter. A reader must handle a
     * missing F_ID, F_SYZT or date.
     */
    private String F_CHDATE;
    private String F_RYBH;
    private String F_ID;
    private String F_FBRBH;
    private String F_CRDATE;
    private String F_SYZT;

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    /**
     * Setter parameters use a lower-case f_ prefix, so they never shadow the upper-case fields.
     * The this. qualifier is not needed to tell the field and parameter apart.
     */
    public void setF_CHDATE(String f_CHDATE) {
        this.F_CHDATE = f_CHDATE;
    }

    public String getF_RYBH() {
        return F_RYBH;
    }

    public void setF_RYBH(String f_RYBH) {
        this.F_RYBH = f_RYBH;
    }

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String f_ID) {
        this.F_ID = f_ID;
    }

    public String getF_FBRBH() {
        return F_FBRBH;
    }

    public void setF_FBRBH(String f_FBRBH) {
        this.F_FBRBH = f_FBRBH;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_CRDATE) {
        this.F_CRDATE = f_CRDATE;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String f_SYZT) {
        this.F_SYZT = f_SYZT;
    }
}
