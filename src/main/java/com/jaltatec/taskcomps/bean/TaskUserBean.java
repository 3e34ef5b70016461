/*
 * Holds a flat set of user-related String values, each with a getter and setter and no other
 * logic. Every field starts as null and stays null until its setter is called; nothing checks that
 * related fields are set together or agree.
 */
package com.jaltatec.taskcomps.bean;

/**
 * Declares no equals or hashCode, so two instances with identical values still compare unequal
 * through equals; it is also not Serializable.
 */
public class TaskUserBean  {
    /**
     * Fields that share a stem, such as F_ZZJG and F_ZZJGMC or F_ZDBM and F_ZDBMMC, are stored
     * independently; setting one never updates the other.
     */
    private String F_ZDZZJG;
    private String F_ZGBH;
    private String F_ZGMC;
    private String F_BMBH;
    private String F_BMMC;
    private String F_BKBH;
    private String F_BKMC;
    private String F_XMBH;
    private String F_XMMC;
    private String F_DQBH;
    private String F_DQMC;
    private String F_MDMGSBM;
    private String F_ZZJG;
    private String F_ZZJGMC;
    private String F_BWB;
    private String F_BWBMC;
    private String F_ZDBMMC;
    private String F_ZDRMC;
    private String F_ZDBM;
    private String F_ZDR;
    private String F_UNITID;
    private String F_EJDWBM;
    /**
     * BUKRS and PRCTR lack the F_ prefix; their accessors keep the exact upper-case spelling,
     * getBUKRS and getPRCTR.
     */
    private String BUKRS;
    private String PRCTR;

    /**
     * Accessors are listed in a different order from the fields, so match each pair by name, not
     * position.
     */
    public String getF_ZZJGMC() {
        return F_ZZJGMC;
    }

    /**
     * Every setter stores its argument as given, including null or an empty string; no trimming or
     * validation happens.
     */
    public void setF_ZZJGMC(String F_ZZJGMC) {
        this.F_ZZJGMC = F_ZZJGMC;
    }

    public String getF_UNITID() {
        return F_UNITID;
    }

    public void setF_UNITID(String F_UNITID) {
        this.F_UNITID = F_UNITID;
    }

    public String getF_XMBH() {
        return F_XMBH;
    }

    public void setF_XMBH(String F_XMBH) {
        this.F_XMBH = F_XMBH;
    }

    public String getF_ZGMC() {
        return F_ZGMC;
    }

    public void setF_ZGMC(String F_ZGMC) {
        this.F_ZGMC = F_ZGMC;
    }

    public String getF_ZZJG() {
        return F_ZZJG;
    }

    public void setF_ZZJG(String F_ZZJG) {
        this.F_ZZJG = F_ZZJG;
    }

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    public String getF_BWB() {
        return F_BWB;
    }

    public void setF_BWB(String F_BWB) {
        this.F_BWB = F_BWB;
    }

    public String getF_ZDBMMC() {
        return F_ZDBMMC;
    }

    public void setF_ZDBMMC(String F_ZDBMMC) {
        this.F_ZDBMMC = F_ZDBMMC;
    }

    public String getF_ZDBM() {
        return F_ZDBM;
    }

    public void setF_ZDBM(String F_ZDBM) {
        this.F_ZDBM = F_ZDBM;
    }

    public String getF_ZGBH() {
        return F_ZGBH;
    }

    public void setF_ZGBH(String F_ZGBH) {
        this.F_ZGBH = F_ZGBH;
    }

    public String getF_ZDRMC() {
        return F_ZDRMC;
    }

    public void setF_ZDRMC(String F_ZDRMC) {
        this.F_ZDRMC = F_ZDRMC;
    }

    public String getF_DQBH() {
        return F_DQBH;
    }

    public void setF_DQBH(String F_DQBH) {
        this.F_DQBH = F_DQBH;
    }

    public String getF_BKBH() {
        return F_BKBH;
    }

    public void setF_BKBH(String F_BKBH) {
        this.F_BKBH = F_BKBH;
    }

    public String getF_BMBH() {
        return F_BMBH;
    }

    public void setF_BMBH(String F_BMBH) {
        this.F_BMBH = F_BMBH;
    }

    public String getF_ZDR() {
        return F_ZDR;
    }

    public void setF_ZDR(String F_ZDR) {
        this.F_ZDR = F_ZDR;
    }

    public String getF_EJDWBM() {
        return F_EJDWBM;
    }

    public void setF_EJDWBM(String F_EJDWBM) {
        this.F_EJDWBM = F_EJDWBM;
    }

    public String getF_BWBMC() {
        return F_BWBMC;
    }

    public void setF_BWBMC(String F_BWBMC) {
        this.F_BWBMC = F_BWBMC;
    }

    public String getF_DQMC() {
        return F_DQMC;
    }

    public void setF_DQMC(String F_DQMC) {
        this.F_DQMC = F_DQMC;
    }

    public String getPRCTR() {
        return PRCTR;
    }

    public void setPRCTR(String PRCTR) {
        this.PRCTR = PRCTR;
    }

    public String getF_XMMC() {
        return F_XMMC;
    }

    public void setF_XMMC(String F_XMMC) {
        this.F_XMMC = F_XMMC;
    }

    public String getF_BKMC() {
        return F_BKMC;
    }

    public void setF_BKMC(String F_BKMC) {
        this.F_BKMC = F_BKMC;
    }

    public String getF_BMMC() {
        return F_BMMC;
    }

    public void setF_BMMC(String F_BMMC) {
        this.F_BMMC = F_BMMC;
    }

    public String getF_MDMGSBM() {
        return F_MDMGSBM;
    }

    public void setF_MDMGSBM(String F_MDMGSBM) {
        this.F_MDMGSBM = F_MDMGSBM;
    }

    /**
     * F_ZDZZJG and F_ZZJG differ only by the ZD part and are distinct fields, each with its own
     * accessor pair.
     */
    public String getF_ZDZZJG() {
        return F_ZDZZJG;
    }

    public void setF_ZDZZJG(String F_ZDZZJG) {
        this.F_ZDZZJG = F_ZDZZJG;
    }
}
