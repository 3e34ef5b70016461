/*
 * Holds one collection record as string fields with plain getters and setters and no validation,
 * so any field never set reads as null. Dates stay as strings in whatever form they were set,
 * because the class neither parses nor formats them.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * 收藏记录实体
 */
public class AQ_XXQA_SCJL implements Serializable{

    private String F_CHDATE;// 更新时间

    /**
     * F_RYBH and F_OPUSER are separate fields with no link between them, so the owner of the
     * record and the operator can hold different values.
     */
    private String F_RYBH;// 人员ID
    private String F_ID;// 收藏ID
    private String F_OPUSER; // 操作人ID
    private String F_OPNAME; // 操作人ID名
    private String F_NOTE; // 备注
    private String F_NRID; // 内容ID
    private String F_CRDATE; // 创建日期
    /**
     * The codes listed here are the same strings as AQ_XXQA_LBT.ACTION_JZCM and ACTION_AQQY, but
     * the field accepts any string, and nothing here checks it against that list.
     */
    private String F_SYZT; // 属于专题 建筑储备 ->JZCM 安全前沿 ->AQQY 消防劳保 >XFLB
    private String F_BH;
    private String F_MC;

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

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String f_id) {
        this.F_ID = f_id;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String f_opuser) {
        this.F_OPUSER = f_opuser;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String f_opname) {
        this.F_OPNAME = f_opname;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String f_note) {
        this.F_NOTE = f_note;
    }

    public String getF_NRID() {
        return F_NRID;
    }

    public void setF_NRID(String f_nrid) {
        this.F_NRID = f_nrid;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_crdate) {
        this.F_CRDATE = f_crdate;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String f_syzt) {
        this.F_SYZT = f_syzt;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String f_bh) {
        this.F_BH = f_bh;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_mc) {
        this.F_MC = f_mc;
    }
}
