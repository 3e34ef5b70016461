/*
 * Holds one learning-progress row as string fields plus an attachment list, and derives a
 * thumbnail URL from that list. Counts and progress values are strings, so a caller doing
 * arithmetic must parse them first.
 */
package com.landalin.cscecstudynews.model;

import com.landalin.cscecstudy.utils.CStudyUtils;

import java.io.Serializable;
import java.util.List;

/**
 * <p/>
 * 学习进度
 */
public class AQ_XXQA_XXJD implements Serializable{


    private String F_CHDATE;// 更新时间

    private String F_XXZT; // 学习状态
    private String F_XXJD; // 完成时间
    private String kjs;  // 课件数量
    private String F_ID; // 计划$课程 ID
    private String F_KCMC; // 课程名称
    private String F_GUID;// 创建人
    private String F_MC; // 专业名称
    private String F_G; // 课程数
    private String xw;//学习档案下课程计时标识
    private String zjmc;
    /**
     * Has no initial value, so it stays null until setAFFIX is called; getThumbnailUrl reads it
     * directly and expects it to be set.
     */
    private List<AFFIXBean> AFFIX;

    public String getF_CHDATE() {
        return F_CHDATE;
    }

    public void setF_CHDATE(String f_chdate) {
        this.F_CHDATE = f_chdate;
    }

    public String getF_XXZT() {
        return F_XXZT;
    }

    public void setF_XXZT(String f_xxzt) {
        this.F_XXZT = f_xxzt;
    }

    public String getF_XXJD() {
        return F_XXJD;
    }

    public void setF_XXJD(String f_xxjd) {
        this.F_XXJD = f_xxjd;
    }

    public String getKjs() {
        return kjs;
    }

    public void setKjs(String kjs) {
        this.kjs = kjs;
    }

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String f_id) {
        this.F_ID = f_id;
    }

    public String getF_KCMC() {
        return F_KCMC;
    }

    public void setF_KCMC(String f_kcmc) {
        this.F_KCMC = f_kcmc;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_guid) {
        this.F_GUID = f_guid;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_mc) {
        this.F_MC = f_mc;
    }

    public String getF_G() {
        return F_G;
    }

    public void setF_G(String f_g) {
        this.F_G = f_g;
    }

    public String getXw() {
        return xw;
    }

    public void setXw(String xw) {
        this.xw = xw;
    }

    public List<AFFIXBean> getAFFIX() {
        return AFFIX;
    }

    public void setAFFIX(List<AFFIXBean> AFFIX) {
        this.AFFIX = AFFIX;
    }

    public String getZjmc() {
        return zjmc;
    }

    public void setZjmc(String zjmc) {
        this.zjmc = zjmc;
    }

    /**
     * Returns the URL of the first attachment whose EXT_STR02 is "image", built by
     * CStudyUtils.getFastdfsMediaUrl with the "image" tag. It returns the empty string when no
     * attachment matches or the list is empty. Unlike the news entity, it does not fall back to
     * body images. Example: EXT_STR02 values "video", "image", "image" return the second entry's
     * URL.
     */
    public String getThumbnailUrl() {

        for (int i = 0; i < getAFFIX().size(); i++) {
            if ("image".equals(getAFFIX().get(i).getEXT_STR02())) {
                return CStudyUtils.getFastdfsMediaUrl(getAFFIX().get(i), "image");
            }
        }
        return "";
    }

}
