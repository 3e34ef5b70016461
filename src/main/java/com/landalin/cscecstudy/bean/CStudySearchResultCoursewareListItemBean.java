/*
 * Holds one courseware hit from a search response as plain string fields plus a list of attachment
 * beans, and supplies a row type to a multi-item list adapter through MultiItemEntity. Apart from
 * getAffixType and getItemType, each member only stores or returns a field. getAffixType reads the
 * first attachment's type. It is the only code that writes itemType, and it sets it back to its
 * starting value of 1 when there are no attachments. Because the class is Serializable, an
 * instance can be passed whole in serialized form, provided its field values are serializable too.
 */
package com.landalin.cscecstudy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalin.cscecstudynews.model.AFFIXBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CStudySearchResultCoursewareListItemBean implements MultiItemEntity, Serializable {
    private String F_FBDWJC;
    private String F_CHDATE;
    private String F_WHRMC;
    private String F_LXFS;
    /**
     * The only numeric field: it stays 0 when never set, while the string fields stay null.
     */
    private int code;
    private String F_OPUSER;
    private String F_WHRDW;
    private String F_FLBH;
    private String F_CRDATE;
    private String F_SYZT;
    private String F_MC;
    private String F_WHR;
    private String F_KJMS;
    private String F_WHRDWMC;
    private String F_OPNAME;
    private String F_NOTE;
    private String F_FLMC;
    private String F_BH;
    private String F_KJMC;
    private String SCCS;
    private String XXCS;
    private String F_KJXZ;
    /**
     * Starts as an empty list so getAffixType can run before any attachments are set. setAffix
     * replaces it with the caller's list object, which may be null.
     */
    private List<AFFIXBean> affix = new ArrayList<>();
    /**
     * Row type reported through getItemType. Every assignment in this class uses 1, so with this
     * class's own code every instance reports 1.
     */
    private int itemType = 1;

    public List<AFFIXBean> getAffix() {
        return affix;
    }

    /**
     * No copy is made, so later changes to the passed list show through getAffix and getAffixType.
     */
    public void setAffix(List<AFFIXBean> affix) {
        this.affix = affix;
    }

    /**
     * MultiItemEntity hook for choosing a row layout. The result does not depend on the
     * attachments, because getAffixType only ever writes 1.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the file type of the first attachment only, so later attachments never affect it. A
     * null or empty list gives "" and resets itemType to 1. For example, two attachments whose
     * first has type "mp4" yield "mp4".
     */
    public String getAffixType() {
        if (affix == null || affix.size() == 0) {
            itemType = 1;
            return "";
        }
        return affix.get(0).getF_WJLX();
    }

    public String getF_FBDWJC() {
        return F_FBDWJC;
    }

    public void setF_FBDWJC(String F_FBDWJC) {
        this.F_FBDWJC = F_FBDWJC;
    }

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String F_CHDATE) {
        this.F_CHDATE = F_CHDATE;
    }

    public String getF_WHRMC() {
        return F_WHRMC;
    }

    public void setF_WHRMC(String F_WHRMC) {
        this.F_WHRMC = F_WHRMC;
    }

    public String getF_LXFS() {
        return F_LXFS;
    }

    public void setF_LXFS(String F_LXFS) {
        this.F_LXFS = F_LXFS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String F_OPUSER) {
        this.F_OPUSER = F_OPUSER;
    }

    public String getF_WHRDW() {
        return F_WHRDW;
    }

    public void setF_WHRDW(String F_WHRDW) {
        this.F_WHRDW = F_WHRDW;
    }

    public String getF_FLBH() {
        return F_FLBH;
    }

    public void setF_FLBH(String F_FLBH) {
        this.F_FLBH = F_FLBH;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String F_CRDATE) {
        this.F_CRDATE = F_CRDATE;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String F_SYZT) {
        this.F_SYZT = F_SYZT;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String F_MC) {
        this.F_MC = F_MC;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String F_WHR) {
        this.F_WHR = F_WHR;
    }

    public String getF_KJMS() {
        return F_KJMS;
    }

    public void setF_KJMS(String F_KJMS) {
        this.F_KJMS = F_KJMS;
    }

    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String F_WHRDWMC) {
        this.F_WHRDWMC = F_WHRDWMC;
    }

    public String getF_OPNAME() {
        return F_OPNAME;
    }

    public void setF_OPNAME(String F_OPNAME) {
        this.F_OPNAME = F_OPNAME;
    }

    public String getF_NOTE() {
        return F_NOTE;
    }

    public void setF_NOTE(String F_NOTE) {
        this.F_NOTE = F_NOTE;
    }

    public String getF_FLMC() {
        return F_FLMC;
    }

    public void setF_FLMC(String F_FLMC) {
        this.F_FLMC = F_FLMC;
    }

    public String getF_BH() {
        return F_BH;
    }

    public void setF_BH(String F_BH) {
        this.F_BH = F_BH;
    }

    public String getF_KJMC() {
        return F_KJMC;
    }

    public void setF_KJMC(String F_KJMC) {
        this.F_KJMC = F_KJMC;
    }

    public String getSCCS() {
        return SCCS;
    }

    public void setSCCS(String SCCS) {
        this.SCCS = SCCS;
    }

    public String getXXCS() {
        return XXCS;
    }

    public void setXXCS(String XXCS) {
        this.XXCS = XXCS;
    }

    public String getF_KJXZ() {
        return F_KJXZ;
    }

    public void setF_KJXZ(String F_KJXZ) {
        this.F_KJXZ = F_KJXZ;
    }
}
