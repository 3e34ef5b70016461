/*
 * Holds six String fields, each behind a plain getter and setter with no checks, and all of them
 * null until set. Unlike its neighbouring model classes it implements neither Serializable nor
 * Parcelable. F_CRDATE is stored as text, so any date handling is up to the caller.
 */
package com.landalin.cscecstudynews.model;

public class AQ_XXQA_DZJL {
    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String F_GUID) {
        this.F_GUID = F_GUID;
    }

    private String F_GUID;
    public String getF_RYID() {
        return F_RYID;
    }

    public void setF_RYID(String F_RYID) {
        this.F_RYID = F_RYID;
    }

    private String F_RYID;
    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String F_BH) {
        this.F_BH = F_BH;
    }

    private String F_BH;
    public String getF_NRID() {
        return F_NRID;
    }

    public void setF_NRID(String F_NRID) {
        this.F_NRID = F_NRID;
    }

    private String F_NRID;
    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    private String F_CRDATE;
    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    private String F_SYZT;
}
