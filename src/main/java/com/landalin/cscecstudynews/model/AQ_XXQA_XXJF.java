/*
 * Holds one points-summary row as string fields with plain getters and setters. All values, the
 * points figures included, are strings, so sums or comparisons need parsing by the caller, and
 * unset fields stay null.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * <p/>
 * 积分列表
 */
public class AQ_XXQA_XXJF implements Serializable{


    private String F_CHDATE;// 更新时间

    private String F_YJF; // 原积分 暂时没有 默认0
    private String F_ZJF; // 总积分 当日获得
    private String F_FZ;  // 分值 总积分
    private String F_JFTX; // 积分提醒
    private String F_CRDATE;// 创建时间
    private String F_GUID;// GUID 时间戳+GUID后8位
    private String F_RYID;// 用户ID F_WHRDWBH

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_chdate) {
        this.F_CHDATE = f_chdate;
    }

    public String getF_YJF() {
        return F_YJF;
    }

    public void setF_YJF(String f_yjf) {
        this.F_YJF = f_yjf;
    }

    public String getF_ZJF() {
        return F_ZJF;
    }

    public void setF_ZJF(String f_zjf) {
        this.F_ZJF = f_zjf;
    }

    public String getF_FZ() {
        return F_FZ;
    }

    public void setF_FZ(String f_fz) {
        this.F_FZ = f_fz;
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

    public String getF_RYID() {
        return F_RYID;
    }

    public void setF_RYID(String f_ryid) {
        this.F_RYID = f_ryid;
    }

    public String getF_JFTX() {
        return F_JFTX;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setF_JFTX(String F_JFTX) {
        this.F_JFTX = F_JFTX;
    }
}
