/*
 * Plain holder for eleven string fields, each with one getter and setter pair and no logic.
 */
package com.landalin.cscecstudy.bean;

/**
 * Not marked Serializable, unlike several beans beside it, so an instance cannot be put into an
 * Intent extra as a Serializable.
 */
public class CSUser {
    /**
     * 岗位名称
     */
     private String F_GWMC;
    /**
     * 岗位编号
     */
     private String F_GWBH;
    /**
     * 个性签名
     */
     private String F_GXQM;
    /**
     * 所属项目名称
     */
     private String F_SSXMMC;
    /**
     * 所属项目
     */
     private String F_SSXM;
    /**
     * 所属部门名称
     */
     private String F_SSBMMC;
    /**
     * 所属部门
     */
     private String F_SSBM;
    /**
     * 所属组织机构
     */
     private String F_SSZZJG;
    /**
     * 所属组织机构名称
     */
     private String F_SSZZJGMC;
    /**
     * 员工编号
     */
     private String F_ZGBH;
    /**
     * 职位名称
     */
     private String F_ZWMC;

    /**
     * 所属项目
     */
    public String getF_SSXM() {
        // Code and name fields such as F_SSXM and F_SSXMMC are set separately; writing one never
        // updates the other, so callers must keep each pair consistent.
        return F_SSXM;
    }

    /**
     * 所属项目
     */
    public void setF_SSXM(String value) {
        this.F_SSXM = value;
    }

    /**
     * 所属项目名称
     */
    public String getF_SSXMMC() {
        return F_SSXMMC;
    }

    /**
     * 所属项目名称
     */
    public void setF_SSXMMC(String value) {
        this.F_SSXMMC = value;
    }

    /**
     * 所属组织机构名称
     */
    public String getF_SSZZJGMC() {
        return F_SSZZJGMC;
    }

    /**
     * 所属组织机构名称
     */
    public void setF_SSZZJGMC(String value) {
        this.F_SSZZJGMC = value;
    }

    /**
     * 所属组织机构
     */
    public String getF_SSZZJG() {
        // CSUserDataBean has fields with the same two names, F_SSZZJG and F_SSZZJGMC, but nothing
        // links the two classes.
        return F_SSZZJG;
    }

    /**
     * 所属组织机构
     */
    public void setF_SSZZJG(String value) {
        this.F_SSZZJG = value;
    }
    /**
     * 员工编号
     */
    public String getF_ZGBH() {
        return F_ZGBH;
    }

    /**
     * 员工编号
     */
    public void setF_ZGBH(String value) {
        this.F_ZGBH = value;
    }
    /**
     * 所属部门名称
     */
    public String getF_SSBMMC() {
        return F_SSBMMC;
    }

    /**
     * 所属部门名称
     */
    public void setF_SSBMMC(String value) {
        this.F_SSBMMC = value;
    }

    /**
     * 所属部门
     */
    public String getF_SSBM() {
        return F_SSBM;
    }

    /**
     * 所属部门
     */
    public void setF_SSBM(String value) {
        this.F_SSBM = value;
    }
    /**
     * 职位名称
     */
    public String getF_ZWMC() {
        // F_ZWMC and F_GWMC are separate fields; neither getter falls back to the other when null.
        return F_ZWMC;
    }

    /**
     * 职位名称
     */
    public void setF_ZWMC(String value) {
        this.F_ZWMC = value;
    }

    /**
     * 岗位名称
     */
    public String getF_GWMC() {
        return F_GWMC;
    }

    /**
     * 岗位名称
     */
    public void setF_GWMC(String value) {
        this.F_GWMC = value;
    }

    /**
     * 岗位编号
     */
    public String getF_GWBH() {
        return F_GWBH;
    }

    /**
     * 岗位编号
     */
    public void setF_GWBH(String value) {
        this.F_GWBH = value;
    }

    /**
     * 个性签名
     */
    public String getF_GXQM() {
        return F_GXQM;
    }

    /**
     * 个性签名
     */
    public void setF_GXQM(String value) {
        this.F_GXQM = value;
    }
}
