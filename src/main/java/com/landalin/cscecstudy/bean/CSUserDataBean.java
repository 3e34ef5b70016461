/*
 * Holds a user's organization data. Five fields read JSON keys that differ from their Java names
 * through @SerializedName, and two use their own names as keys.
 */
package com.landalin.cscecstudy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * For example, the JSON key "F_ZGMC" fills CS_ZGMC, which getCS_ZGMC returns; a key named
 * "CS_ZGMC" is ignored.
 */
public class CSUserDataBean {
    /**
     * 子公司编码
     */
    @SerializedName("F_GSBM")
    private String CS_MDMGSBM;
    /**
     * 所属部门名称
     */
    @SerializedName("F_SSBMMC")
    private String CS_SSBMMC;
    /**
     * 在岗名称
     */
    @SerializedName("F_ZGMC")
    private String CS_ZGMC;
    /**
     * 归属单位
     */
    @SerializedName("F_ZJDW")
    private String CS_ZJDW;
    /**
     * 归属单位名称
     */
    @SerializedName("F_ZJDWMC")
    private String CS_ZJDWMC;
    /**
     * 所属组织机构
     */
     private String F_SSZZJG;
    /**
     * 所属组织机构名称
     */
     private String F_SSZZJGMC;

    /**
     * 在岗名称
     */
    public String getCS_ZGMC() {
        return CS_ZGMC;
    }

    /**
     * 在岗名称
     */
    public void setCS_ZGMC(String value) {
        this.CS_ZGMC = value;
    }
    /**
     * 归属单位
     */
    public String getCS_ZJDW() {
        return CS_ZJDW;
    }

    /**
     * 归属单位
     */
    public void setCS_ZJDW(String value) {
        this.CS_ZJDW = value;
    }
    /**
     * 归属单位名称
     */
    public String getCS_ZJDWMC() {
        return CS_ZJDWMC;
    }

    /**
     * 归属单位名称
     */
    public void setCS_ZJDWMC(String value) {
        this.CS_ZJDWMC = value;
    }

    /**
     * 子公司编码
     */
    public String getCS_MDMGSBM() {
        // CS_MDMGSBM is filled from the key "F_GSBM", which does not match the field name, so
        // trace data by the annotation.
        return CS_MDMGSBM;
    }

    /**
     * 子公司编码
     */
    public void setCS_MDMGSBM(String value) {
        this.CS_MDMGSBM = value;
    }

    /**
     * 所属部门名称
     */
    public String getCS_SSBMMC() {
        return CS_SSBMMC;
    }

    /**
     * 所属部门名称
     */
    public void setCS_SSBMMC(String value) {
        this.CS_SSBMMC = value;
    }

    /**
     * 所属组织机构
     */
    public String getF_SSZZJG() {
        // With no annotation, Gson's default naming uses "F_SSZZJG" itself as the key, so renaming
        // the field changes which key is read.
        return F_SSZZJG;
    }

    /**
     * 所属组织机构
     */
    public void setF_SSZZJG(String value) {
        this.F_SSZZJG = value;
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
}
