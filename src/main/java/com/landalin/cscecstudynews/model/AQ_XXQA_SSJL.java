/*
 * Holds one search-history entry as five string fields with plain getters and setters. Nothing is
 * validated, so unset fields stay null.
 */
package com.landalin.cscecstudynews.model;

import java.io.Serializable;

/**
 * <p/>
 * 搜索历史
 */
public class AQ_XXQA_SSJL implements Serializable{

    private String F_GUID;   // 时间戳+GUID后8位前8位
    private String F_RYID;  // 用户ID   （只记录本单位+本人历史）
    private String F_BH;//备用
    /**
     * F_SSGJC and F_CRDATE have no format rule here; any string, including an empty one, is kept
     * as given.
     */
    private String F_SSGJC;
    private String F_CRDATE;

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_GUID) {
        this.F_GUID = f_GUID;
    }

    public String getF_RYID() {
        return F_RYID;
    }

    public void setF_RYID(String f_RYID) {
        this.F_RYID = f_RYID;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String f_BH) {
        this.F_BH = f_BH;
    }

    public String getF_SSGJC() {
        return F_SSGJC;
    }

    public void setF_SSGJC(String f_SSGJC) {
        this.F_SSGJC = f_SSGJC;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_CRDATE) {
        this.F_CRDATE = f_CRDATE;
    }
}
