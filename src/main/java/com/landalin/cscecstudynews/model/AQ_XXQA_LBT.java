/*
 * Holds one list entry as plain string fields plus a single attached AFFIXBean, and defines string
 * action codes as constants. Fields are set and read only through getters and setters with no
 * checks, so any field never assigned stays null. The class is Serializable, so whole instances
 * can go through standard Java serialization.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * -大开网页实体
 */
public class AQ_XXQA_LBT implements Serializable{

    private String F_CHDATE;// 创建时间

    private String F_WHRMC;// 上传人
    private String F_DZLX;// 大开网页（WEB） 文档（WEN）
    private String F_WHRDWBH;// 创建人公司
    private String F_WHRDWMC;// 公司名称
    private String F_BT;// 考试名称
    private String F_XQID;// 存储路径
    private String F_CRDATE; // 创建时间
    private String F_GUID;

    /**
     * Action codes are plain strings; nothing in this class compares them with F_DZLX or any other
     * field, so callers decide where each code applies.
     */
    public static final String ACTION_WDZ = "WDZ"; // 我的钻
    public static final String ACTION_DKWY = "DKWY"; // 大开网页

    @Deprecated
    public static final String ACTION_JZCM = "JZCM"; // 建筑储备

    @Deprecated
    public static final String ACTION_AQQY = "AQQY"; // 安全前沿

    public static final String ACTION_XWZX = "XWZX"; // 新闻栏目


    private String F_WHR; // 用户ID
    private String F_WYLJ; // 外域ID
    /**
     * A single attachment object, unlike the news entity, which keeps lists of them.
     */
    private AFFIXBean affix;

    public AFFIXBean getAffix() {
        return affix;
    }

    public void setAffix(AFFIXBean affix) {
        this.affix = affix;
    }

    public AQ_XXQA_LBT() {
    }

    /**
     * Sets only the type field; every other field, including affix, stays null.
     */
    public AQ_XXQA_LBT(String f_dzlx) {
        this.F_DZLX = f_dzlx;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_chdate) {
        this.F_CHDATE = f_chdate;
    }

    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String f_whrmc) {
        this.F_WHRMC = f_whrmc;
    }

    public String getF_DZLX() {
        return F_DZLX;
    }

    public void setF_DZLX(String f_dzlx) {
        this.F_DZLX = f_dzlx;
    }

    public String getF_WHRDWBH() {
        return F_WHRDWBH;
    }

    public void setF_WHRDWBH(String f_whrdwbh) {
        this.F_WHRDWBH = f_whrdwbh;
    }

    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String f_whrdwmc) {
        this.F_WHRDWMC = f_whrdwmc;
    }

    public String getF_BT() {
        return F_BT;
    }

    public void setF_BT(String f_bt) {
        this.F_BT = f_bt;
    }

    public String getF_XQID() {
        return F_XQID;
    }

    public void setF_XQID(String f_xqid) {
        this.F_XQID = f_xqid;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_crdate) {
        this.F_CRDATE = f_crdate;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_guid) {
        this.F_GUID = f_guid;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String f_whr) {
        this.F_WHR = f_whr;
    }

    public String getF_WYLJ() {
        return F_WYLJ;
    }

    public void setF_WYLJ(String f_wylj) {
        this.F_WYLJ = f_wylj;
    }
}
