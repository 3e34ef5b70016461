/*
 * Plain data holder of string fields, each with a getter and setter and no other logic. Every
 * field starts as null except CS_ZZJG, which starts as an empty string. Unlike TaskTypeItemBean it
 * is not Parcelable, so it cannot be put into a Parcel or Bundle as it stands.
 */
package com.jaltatec.taskcomps.mvvm.bean;

/**
 * No constructor is declared, so Java supplies the public no-argument one. No equals or hashCode
 * is overridden, so two instances with the same field values still compare unequal and act as
 * distinct keys in hash collections.
 */
public class TaskUserOrgInfoBean {
    private String CS_ZWZRZX;
    private String UNIT_ID;
    private String CS_ZDZZJG;
    private String CS_BGDH;
    private String CS_ZZJGMC;
    private String CS_ZDR;
    private String CS_EMAIL;
    private String CS_SFQYDF;
    private String CS_GSQC;
    private String CS_GSBM;
    private String CS_SSDQ;
    private String CS_UNITID;
    private String ACZRZX;
    private String CS_MDMGSBM;
    /**
     * The only field given a starting value, so getCS_ZZJG returns "" rather than null until a
     * setter call replaces it.
     */
    private String CS_ZZJG = "";
    private String CS_ZJDWMC;
    private String CS_ACCOUNT;
    private String CS_ZGBH;
    private String CS_ZDRMC;
    private String CS_ZDBM;
    private String CS_XMBH;
    private String CS_SFCGYS;
    private String CS_ACCOUNT_ID;
    private String CS_RJLX;
    private String CS_SFQYYS;
    private String CS_EJDWBM;
    private String CS_ZGMC;
    private String CS_ZJDW;
    private String CS_KJZG;
    private String CS_BMBH;
    private String CS_TEL;
    private String CS_SSBMMC;

    public String getCS_ZWZRZX() {
        return CS_ZWZRZX;
    }

    public void setCS_ZWZRZX(String CS_ZWZRZX) {
        this.CS_ZWZRZX = CS_ZWZRZX;
    }

    public String getUNIT_ID() {
        return UNIT_ID;
    }

    public void setUNIT_ID(String UNIT_ID) {
        this.UNIT_ID = UNIT_ID;
    }

    public String getCS_ZDZZJG() {
        return CS_ZDZZJG;
    }

    public void setCS_ZDZZJG(String CS_ZDZZJG) {
        this.CS_ZDZZJG = CS_ZDZZJG;
    }

    public String getCS_BGDH() {
        return CS_BGDH;
    }

    public void setCS_BGDH(String CS_BGDH) {
        this.CS_BGDH = CS_BGDH;
    }

    public String getCS_ZZJGMC() {
        return CS_ZZJGMC;
    }

    public void setCS_ZZJGMC(String CS_ZZJGMC) {
        this.CS_ZZJGMC = CS_ZZJGMC;
    }

    public String getCS_ZDR() {
        return CS_ZDR;
    }

    public void setCS_ZDR(String CS_ZDR) {
        this.CS_ZDR = CS_ZDR;
    }

    public String getCS_EMAIL() {
        return CS_EMAIL;
    }

    public void setCS_EMAIL(String CS_EMAIL) {
        this.CS_EMAIL = CS_EMAIL;
    }

    public String getCS_SFQYDF() {
        return CS_SFQYDF;
    }

    public void setCS_SFQYDF(String CS_SFQYDF) {
        this.CS_SFQYDF = CS_SFQYDF;
    }

    public String getCS_GSQC() {
        return CS_GSQC;
    }

    public void setCS_GSQC(String CS_GSQC) {
        this.CS_GSQC = CS_GSQC;
    }

    public String getCS_GSBM() {
        return CS_GSBM;
    }

    public void setCS_GSBM(String CS_GSBM) {
        this.CS_GSBM = CS_GSBM;
    }

    public String getCS_SSDQ() {
        return CS_SSDQ;
    }

    public void setCS_SSDQ(String CS_SSDQ) {
        this.CS_SSDQ = CS_SSDQ;
    }

    public String getCS_UNITID() {
        return CS_UNITID;
    }

    public void setCS_UNITID(String CS_UNITID) {
        this.CS_UNITID = CS_UNITID;
    }

    public String getACZRZX() {
        return ACZRZX;
    }

    public void setACZRZX(String ACZRZX) {
        this.ACZRZX = ACZRZX;
    }

    public String getCS_MDMGSBM() {
        return CS_MDMGSBM;
    }

    public void setCS_MDMGSBM(String CS_MDMGSBM) {
        this.CS_MDMGSBM = CS_MDMGSBM;
    }

    /**
     * Returns "" on a fresh instance; any other field's getter returns null until its setter is
     * called.
     */
    public String getCS_ZZJG() {
        return CS_ZZJG;
    }

    /**
     * Passing null here replaces the "" default, so after such a call getCS_ZZJG can return null
     * like the other getters.
     */
    public void setCS_ZZJG(String CS_ZZJG) {
        this.CS_ZZJG = CS_ZZJG;
    }

    public String getCS_ZJDWMC() {
        return CS_ZJDWMC;
    }

    public void setCS_ZJDWMC(String CS_ZJDWMC) {
        this.CS_ZJDWMC = CS_ZJDWMC;
    }

    public String getCS_ACCOUNT() {
        return CS_ACCOUNT;
    }

    public void setCS_ACCOUNT(String CS_ACCOUNT) {
        this.CS_ACCOUNT = CS_ACCOUNT;
    }

    public String getCS_ZGBH() {
        return CS_ZGBH;
    }

    public void setCS_ZGBH(String CS_ZGBH) {
        this.CS_ZGBH = CS_ZGBH;
    }

    public String getCS_ZDRMC() {
        return CS_ZDRMC;
    }

    public void setCS_ZDRMC(String CS_ZDRMC) {
        this.CS_ZDRMC = CS_ZDRMC;
    }

    public String getCS_ZDBM() {
        return CS_ZDBM;
    }

    public void setCS_ZDBM(String CS_ZDBM) {
        this.CS_ZDBM = CS_ZDBM;
    }

    public String getCS_XMBH() {
        return CS_XMBH;
    }

    public void setCS_XMBH(String CS_XMBH) {
        this.CS_XMBH = CS_XMBH;
    }

    public String getCS_SFCGYS() {
        return CS_SFCGYS;
    }

    public void setCS_SFCGYS(String CS_SFCGYS) {
        this.CS_SFCGYS = CS_SFCGYS;
    }

    public String getCS_ACCOUNT_ID() {
        return CS_ACCOUNT_ID;
    }

    public void setCS_ACCOUNT_ID(String CS_ACCOUNT_ID) {
        this.CS_ACCOUNT_ID = CS_ACCOUNT_ID;
    }

    public String getCS_RJLX() {
        return CS_RJLX;
    }

    public void setCS_RJLX(String CS_RJLX) {
        this.CS_RJLX = CS_RJLX;
    }

    public String getCS_SFQYYS() {
        return CS_SFQYYS;
    }

    public void setCS_SFQYYS(String CS_SFQYYS) {
        this.CS_SFQYYS = CS_SFQYYS;
    }

    public String getCS_EJDWBM() {
        return CS_EJDWBM;
    }

    public void setCS_EJDWBM(String CS_EJDWBM) {
        this.CS_EJDWBM = CS_EJDWBM;
    }

    public String getCS_ZGMC() {
        return CS_ZGMC;
    }

    public void setCS_ZGMC(String CS_ZGMC) {
        this.CS_ZGMC = CS_ZGMC;
    }

    public String getCS_ZJDW() {
        return CS_ZJDW;
    }

    public void setCS_ZJDW(String CS_ZJDW) {
        this.CS_ZJDW = CS_ZJDW;
    }

    public String getCS_KJZG() {
        return CS_KJZG;
    }

    public void setCS_KJZG(String CS_KJZG) {
        this.CS_KJZG = CS_KJZG;
    }

    public String getCS_BMBH() {
        return CS_BMBH;
    }

    public void setCS_BMBH(String CS_BMBH) {
        this.CS_BMBH = CS_BMBH;
    }

    public String getCS_TEL() {
        return CS_TEL;
    }

    public void setCS_TEL(String CS_TEL) {
        this.CS_TEL = CS_TEL;
    }

    public String getCS_SSBMMC() {
        return CS_SSBMMC;
    }

    public void setCS_SSBMMC(String CS_SSBMMC) {
        this.CS_SSBMMC = CS_SSBMMC;
    }
}
