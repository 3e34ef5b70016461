/*
 * Describes one points task as plain string fields, with two constants for the completion codes
 * stored in the status field. Values are never parsed or checked here, so callers must compare and
 * convert them.
 */
package com.landalin.cscecstudy.bean;

public class CSIntegrationRuleTaskBean {
    /**
     * The codes are Strings, so test them with equals: STATUS_COMPLETE.equals(task.getF_WCZT()) is
     * true for "1" and false for null, while == would compare references.
     */
    public static final String STATUS_STATUS_NOT_COMPLETE = "0";
    public static final String STATUS_COMPLETE = "1";
    /**
     * 任务名称
     */
    private String  F_NOTE;
    /**
     * 分值
     */
    private String  F_DF;
    /**
     * 积分分类
     */
    private String  F_JFFL;
    /**
     * 分组
     */
    private String  F_FZ;
    /**
     * 编号
     */
    private String  F_BH;
    /**
     * 完成时间
     */
    private String  F_CHDATE;
    /**
     * 人员编号
     */
    private String  F_RYBH;
    /**
     * 完成状态
     */
    private String  F_WCZT;

    /**
     * 完成时间
     */
    public String getF_CHDATE() {
        return F_CHDATE;
    }

    /**
     * 完成时间
     */
    public void setF_CHDATE(String value) {
        this.F_CHDATE = value;
    }
    /**
     * 人员编号
     */
    public String getF_RYBH() {
        return F_RYBH;
    }

    /**
     * 人员编号
     */
    public void setF_RYBH(String value) {
        this.F_RYBH = value;
    }
    /**
     * 完成状态
     */
    public String getF_WCZT() {
        // Returns the stored code as is, so any value other than "0" or "1", including null,
        // reaches the caller unchanged.
        return F_WCZT;
    }

    /**
     * 完成状态
     */
    public void setF_WCZT(String value) {
        this.F_WCZT = value;
    }

    /**
     * 任务名称
     */
    public String getF_NOTE() {
        return F_NOTE;
    }

    /**
     * 任务名称
     */
    public void setF_NOTE(String value) {
        this.F_NOTE = value;
    }

    /**
     * 分值
     */
    public String getF_DF() {
        // The score is kept as text, so summing scores needs parsing, e.g. Integer.parseInt("5"),
        // which throws on blank or non-numeric values.
        return F_DF;
    }

    /**
     * 分值
     */
    public void setF_DF(String value) {
        this.F_DF = value;
    }

    /**
     * 积分分类
     */
    public String getF_JFFL() {
        return F_JFFL;
    }

    /**
     * 积分分类
     */
    public void setF_JFFL(String value) {
        this.F_JFFL = value;
    }

    /**
     * 分组
     */
    public String getF_FZ() {
        return F_FZ;
    }

    /**
     * 分组
     */
    public void setF_FZ(String value) {
        this.F_FZ = value;
    }

    /**
     * 编号
     */
    public String getF_BH() {
        return F_BH;
    }

    /**
     * 编号
     */
    public void setF_BH(String value) {
        this.F_BH = value;
    }
}
