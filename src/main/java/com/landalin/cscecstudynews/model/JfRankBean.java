/*
 * Holds one row of a score ranking, with every value kept as a String. getJf picks one of three
 * score fields by its field name and returns "0" in place of a blank value. getF_NAME falls back
 * to F_RYID when the name is blank. Every other accessor stores or returns its field unchanged, so
 * any parsing into numbers or dates is left to the caller.
 */
package com.landalin.cscecstudynews.model;

import com.pf.utilcode.util.StringUtils;

import java.io.Serializable;

public class JfRankBean implements Serializable {

    private String F_DWMC;
    /**
     * F_FZ is one of the three fields getJf selects by its exact name, along with F_YJF and F_ZJF;
     * renaming any of them means changing the string case labels in getJf to match.
     */
    private String F_FZ;
    private String F_CRDATE;
    private String F_CHDATE;
    private String F_OPUSER;
    private String F_SYZT;
    private String F_GUID;
    private String F_MC;
    private String IMG_ICON;
    private String F_RYID;
    private String F_RANK;
    private String F_NAME;
    private String F_OPNAME;
    private String F_NOTE;
    private String F_YJF;
    private String F_ZJF;
    private String F_DWBH;

    /**
     * Returns the score stored in the field named by {@code type}, or "0" when it is blank or unknown.
     */
    public String getJf(String type) {
        // Starting from "0" covers a type that matches no case label: for example, getJf("F_RANK")
        // skips the switch and returns "0" rather than the rank.
        String res = "0";

        // A switch on a String calls hashCode on it, so a null type throws NullPointerException
        // before any default applies.
        switch (type) {
            case "F_FZ":
                res = getF_FZ();
                break;
            case "F_YJF":
                res = getF_YJF();
                break;
            case "F_ZJF":
                res = getF_ZJF();
                break;
        }

        // The blank check runs after the switch, so it covers both an unknown type and a matched
        // field holding only whitespace: with F_YJF set to "  ", getJf("F_YJF") returns "0".
        if (StringUtils.isTrimEmpty(res)) {
            res = "0";
        }

        return res;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_CHDATE) {
        F_CHDATE = f_CHDATE;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String f_OPUSER) {
        F_OPUSER = f_OPUSER;
    }

    public String getF_DWMC() {
        return F_DWMC;
    }

    public void setF_DWMC(String f_DWMC) {
        F_DWMC = f_DWMC;
    }

    public String getF_FZ() {
        return F_FZ;
    }

    public void setF_FZ(String f_FZ) {
        F_FZ = f_FZ;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_CRDATE) {
        F_CRDATE = f_CRDATE;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String f_SYZT) {
        F_SYZT = f_SYZT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_GUID) {
        F_GUID = f_GUID;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_MC) {
        F_MC = f_MC;
    }

    public String getIMG_ICON() {
        return IMG_ICON;
    }

    public void setIMG_ICON(String IMG_ICON) {
        this.IMG_ICON = IMG_ICON;
    }

    public String getF_RYID() {
        return F_RYID;
    }

    public void setF_RYID(String f_RYID) {
        F_RYID = f_RYID;
    }

    public String getF_RANK() {
        return F_RANK;
    }

    public void setF_RANK(String f_RANK) {
        F_RANK = f_RANK;
    }

    public String getF_NAME() {
        // A blank name falls back to F_RYID, which is returned as stored and is not itself
        // checked; a row with neither value gives back whatever F_RYID holds.
        if (StringUtils.isTrimEmpty(F_NAME)) {
            return F_RYID;
        }
        return F_NAME;
    }

    public void setF_NAME(String f_NAME) {
        F_NAME = f_NAME;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String f_OPNAME) {
        F_OPNAME = f_OPNAME;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String f_NOTE) {
        F_NOTE = f_NOTE;
    }

    public String getF_YJF() {
        return F_YJF;
    }

    public void setF_YJF(String f_YJF) {
        F_YJF = f_YJF;
    }

    public String getF_ZJF() {
        return F_ZJF;
    }

    public void setF_ZJF(String f_ZJF) {
        F_ZJF = f_ZJF;
    }

    public String getF_DWBH() {
        return F_DWBH;
    }

    public void setF_DWBH(String f_DWBH) {
        F_DWBH = f_DWBH;
    }
}
