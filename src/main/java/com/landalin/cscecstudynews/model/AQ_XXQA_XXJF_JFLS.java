/*
 * Holds one points-ledger entry as string fields with plain getters and setters and no validation,
 * so unset fields stay null.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * <p/>
 * 积分流水
 */
public class AQ_XXQA_XXJF_JFLS implements Serializable{


    private String F_CHDATE;// 更新时间

    private String F_CZ;//操作（计算规则或者充值页面F004）  E667为:分享加分

    private String F_RYBH; // 人员编号F_whr
    private String F_GZID; // 规则ID（计算规则或者充值页面F001）
    /**
     * Kept as a string, so a total over several entries needs each value parsed first; a
     * non-numeric value fails at that parse, not when it is set here.
     */
    private String F_FZ; // 分值（计算规则分值）
    private String F_CRDATE;// 创建时间
    private String F_GUID;// GUID 创建人
    /**
     * Stored as one joined string; this class neither builds nor splits it, so the '#' layout
     * holds only as far as whoever writes and reads the field keeps it.
     */
    private String F_NOTE;// 备注 记录登录信息拼接格式（时间+#+终端+#+IP地址）

    public String getF_CZ() {
        return F_CZ;
    }

    public void setF_CZ(String f_cz) {
        this.F_CZ = f_cz;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_chdate) {
        this.F_CHDATE = f_chdate;
    }

    public String getF_RYBH() {
        return F_RYBH;
    }

    public void setF_RYBH(String f_rybh) {
        this.F_RYBH = f_rybh;
    }

    public String getF_GZID() {
        return F_GZID;
    }

    public void setF_GZID(String f_gzid) {
        this.F_GZID = f_gzid;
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

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String f_note) {
        this.F_NOTE = f_note;
    }
}
