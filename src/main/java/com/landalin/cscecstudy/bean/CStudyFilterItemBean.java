/*
 * Holds one entry of a filter list: twenty-four String fields, each with a plain getter and
 * setter, plus a boolean selection flag that starts as false. Each method reads or writes a single
 * field, so nothing keeps the fields consistent with one another and any String field can be null.
 * Every field is a String or a boolean, so an instance can go through Java serialization as the
 * Serializable declaration allows. CStudyFilterWrapBean carries a list of these items.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudyFilterItemBean implements Serializable{

    /**
     * Every String field is null until its setter runs. Setters store the value exactly as given,
     * with no trimming, parsing or check, so any value is kept as text and any parsing is up to
     * the caller.
     */
    private String F_WHRDWMC;

    private String F_CHDATE;
    private String F_NOTE;
    private String F_JS;
    private String F_MC;
    private String F_WHRMC;
    private String F_CRDATE;
    private String F_BH;
    private String F_OPUSER;
    private String F_WHR;
    private String F_WHRDW;
    private String F_MX;
    private String F_SYZT;
    private String F_OPNAME;
    private String F_PARENT;
    private String UPDATE_USER;
    private String F_DQBHBF;
    private String F_ISOCODE;
    private String OPER_TYPE;
    private String F_FULLNAME;
    private String SEND_TIME;
    private String F_JWD;
    private String F_ISONAME;
    private String CN_STNAME;
    /**
     * Selection state, initialised to false so a freshly built item counts as unselected. Unlike
     * the String fields it is a primitive, so it can never be null and reads false when nothing
     * has set it.
     */
    private boolean isSelected = false ;

    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String F_WHRDWMC) {
        this.F_WHRDWMC = F_WHRDWMC;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String F_NOTE) {
        this.F_NOTE = F_NOTE;
    }

    public String getF_JS() {
        return F_JS;
    }

    public void setF_JS(String F_JS) {
        this.F_JS = F_JS;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String F_WHRMC) {
        this.F_WHRMC = F_WHRMC;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String F_BH) {
        this.F_BH = F_BH;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String F_OPUSER) {
        this.F_OPUSER = F_OPUSER;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String F_WHR) {
        this.F_WHR = F_WHR;
    }

    public String getF_WHRDW() {
        return F_WHRDW;
    }

    public void setF_WHRDW(String F_WHRDW) {
        this.F_WHRDW = F_WHRDW;
    }

    public String getF_MX() {
        return F_MX;
    }

    public void setF_MX(String F_MX) {
        this.F_MX = F_MX;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    public String getF_PARENT() {
        return F_PARENT;
    }

    public void setF_PARENT(String F_PARENT) {
        this.F_PARENT = F_PARENT;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getF_DQBHBF() {
        return F_DQBHBF;
    }

    public void setF_DQBHBF(String F_DQBHBF) {
        this.F_DQBHBF = F_DQBHBF;
    }

    public String getF_ISOCODE() {
        return F_ISOCODE;
    }

    public void setF_ISOCODE(String F_ISOCODE) {
        this.F_ISOCODE = F_ISOCODE;
    }

    public String getOPER_TYPE() {
        return OPER_TYPE;
    }

    public void setOPER_TYPE(String OPER_TYPE) {
        this.OPER_TYPE = OPER_TYPE;
    }

    public String getF_FULLNAME() {
        return F_FULLNAME;
    }

    public void setF_FULLNAME(String F_FULLNAME) {
        this.F_FULLNAME = F_FULLNAME;
    }

    public String getSEND_TIME() {
        return SEND_TIME;
    }

    public void setSEND_TIME(String SEND_TIME) {
        this.SEND_TIME = SEND_TIME;
    }

    public String getF_JWD() {
        return F_JWD;
    }

    public void setF_JWD(String F_JWD) {
        this.F_JWD = F_JWD;
    }

    public String getF_ISONAME() {
        return F_ISONAME;
    }

    public void setF_ISONAME(String F_ISONAME) {
        this.F_ISONAME = F_ISONAME;
    }

    public String getCN_STNAME() {
        return CN_STNAME;
    }

    public void setCN_STNAME(String CN_STNAME) {
        this.CN_STNAME = CN_STNAME;
    }

    /**
     * Uses the is-prefix accessor form for booleans, so the property reads as selected while the
     * field itself is named isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected and the field isSelected, so the unqualified assignment
     * writes the field without needing this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
