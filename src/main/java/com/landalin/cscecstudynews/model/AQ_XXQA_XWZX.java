/*
 * Models one news item and decides how it is shown in a multi-type list. getItemType merges the
 * two attachment lists through getTempAffixBean, looks for entries whose F_WJLX is "6" or "7", and
 * uses getThumbnailUrl to split the remaining items into types 1 and 2. getMediaUrl and
 * getMediaName call getItemType again to choose which attachment's URL or name to return. None of
 * these methods change fields, so each result depends only on the current field values.
 */
package com.landalin.cscecstudynews.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landalin.cscecstudy.bean.CSBillInfoBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.constants.HtmlConstants;
import com.pf.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 新闻栏目实体
 */
public class AQ_XXQA_XWZX implements Serializable, MultiItemEntity{

    private String F_BQ;// 标签
    private String F_MC;// 发布单位
    private String F_BT;// 标题
    private String F_CRDATE;// 发布时间
    private String F_CHDATE;// 更新时间
    private String F_GUID;// GUID 加密传输数据及附件GUID
    private String F_SSBID;// 标签ID 多个用，隔开
    private String F_SFPL;// 文章是否可评论
    private String F_SFRD;// 是否热点
    private String F_SFZJSP;// 是否置顶
    private String F_DJZT;// 顶级状态
    private String F_WHRMC;// 上传人
    private String F_WHR;// 创建人ID
    private String F_LXFS;//联系
    private String F_WHRDW;// 创建人公司ID
    private String F_OPUSER;//F_OPUSER用户ID
    private String F_OPNAME;//F_OPNAME用户名
    private String F_SYZT; // 属于专题 建筑储备 ->JZCM 安全前沿 ->AQQY 消防劳保 >XFLB
    private String F_WHRDWMC;// 公司名称
    private String F_NOTE;// 备注
    private String F_FBSJ;//发布日期
    private String F_FBDWJC;
    private String F_FBZT;//发布状态

    private String F_GROUP; // 媒体路径
    private String F_PATHNAME; // 媒体路径
    private String F_FILENAME; // 文件名

    private String F_FL; //文件类型

    private String F_MKFL;
    private String F_XXLY;
    private String F_ZW;
    /**
     * A plain int, so it is 0 until set; no method in this class reads it.
     */
    private int collectCount;    //收藏状态
    private String F_ZDZQ;       //有效日期
    private String F_CYFW;       //参与范围
    private String F_BKRY;      //部门成员
    private CSBillInfoBean BILL;

    /**
     * Stored separately; getThumbnailUrl never reads it, so setting imgUrl does not change the
     * item type.
     */
    private String imgUrl;

    /**
     * Two attachment lists kept side by side. getTempAffixBean reads AFFIX whenever it has any
     * element and reads affix only when AFFIX is empty. Both start as empty lists, so the derived
     * getters work before any setter runs.
     */
    private List<AFFIXBean> AFFIX = new ArrayList<>();
    private List<AFFIXBean> affix = new ArrayList<>();
    /**
     * Read only by getThumbnailUrl, which uses the last element; null and an empty list are both
     * skipped.
     */
    private List<String> ZW_IMG;

    private String ZW_WORDS;
    private String F_SCRLXFS;

    public String getF_FBDWJC() {
        return F_FBDWJC;
    }

    public void setF_FBDWJC(String f_FBDWJC) {
        this.F_FBDWJC = f_FBDWJC;
    }

    public CSBillInfoBean getBILL() {
        return BILL;
    }

    public void setBILL(CSBillInfoBean BILL) {
        this.BILL = BILL;
    }

    /**
     * A flag held for the caller; no method in this class reads or changes it.
     */
    private boolean isPlay;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getF_FBZT() {
        return F_FBZT;
    }

    public void setF_FBZT(String f_FBZT) {
        this.F_FBZT = f_FBZT;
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

    public String getF_SCRLXFS() {
        return F_SCRLXFS;
    }

    public void setF_SCRLXFS(String f_SCRLXFS) {
        this.F_SCRLXFS = f_SCRLXFS;
    }

    public String getF_WHRDW() {
        return F_WHRDW;
    }

    public void setF_WHRDW(String f_whrdw) {
        this.F_WHRDW = f_whrdw;
    }

    public String getF_BQ() {
        return F_BQ;
    }

    public void setF_BQ(String f_bq) {
        this.F_BQ = f_bq;
    }

    public String getF_BT() {
        return F_BT;
    }

    public void setF_BT(String f_bt) {
        this.F_BT = f_bt;
    }

    public String getF_SFRD() {
        return F_SFRD;
    }

    public void setF_SFRD(String f_sfrd) {
        this.F_SFRD = f_sfrd;
    }

    public String getF_CRDATE() {
        return F_CRDATE;
    }

    public void setF_CRDATE(String f_crdate) {
        this.F_CRDATE = f_crdate;
    }

    public String getF_SSBID() {
        return F_SSBID;
    }

    public void setF_SSBID(String f_ssbid) {
        this.F_SSBID = f_ssbid;
    }

    public String getF_MC() {
        return F_MC;
    }

    public void setF_MC(String f_mc) {
        this.F_MC = f_mc;
    }

    public String getF_SFZJSP() {
        return F_SFZJSP;
    }

    public void setF_SFZJSP(String f_sfzjsp) {
        this.F_SFZJSP = f_sfzjsp;
    }

    public String getF_DJZT() {
        return F_DJZT;
    }

    public void setF_DJZT(String f_djzt) {
        this.F_DJZT = f_djzt;
    }

    public String getF_WHRDWMC() {
        return F_WHRDWMC;
    }

    public void setF_WHRDWMC(String f_whrdwmc) {
        this.F_WHRDWMC = f_whrdwmc;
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

    public String getF_FBSJ() {
        return F_FBSJ;
    }

    public void setF_FBSJ(String f_fbsj) {
        this.F_FBSJ = f_fbsj;
    }

    public String getF_LXFS() {
        return F_LXFS;
    }

    public void setF_LXFS(String f_lxfs) {
        this.F_LXFS = f_lxfs;
    }

    public String getF_BKRY() {
        return F_BKRY;
    }

    public void setF_BKRY(String f_bkry) {
        this.F_BKRY = f_bkry;
    }

    public String getF_OPUSER() {
        return F_OPUSER;
    }

    public void setF_OPUSER(String f_opuser) {
        this.F_OPUSER = f_opuser;
    }

    public String getF_SYZT() {
        return F_SYZT;
    }

    public void setF_SYZT(String f_SYZT) {
        this.F_SYZT = f_SYZT;
    }

    public String getF_GUID() {
        return F_GUID;
    }

    public void setF_GUID(String f_guid) {
        this.F_GUID = f_guid;
    }

    public String getF_CYFW() {
        return F_CYFW;
    }

    public void setF_CYFW(String f_cyfw) {
        this.F_CYFW = f_cyfw;
    }

    public String getF_ZDZQ() {
        return F_ZDZQ;
    }

    public void setF_ZDZQ(String f_zdzq) {
        this.F_ZDZQ = f_zdzq;
    }

    public String getF_WHR() {
        return F_WHR;
    }

    public void setF_WHR(String f_whr) {
        this.F_WHR = f_whr;
    }

    public String getF_MKFL() {
        return F_MKFL;
    }

    public void setF_MKFL(String f_mkfl) {
        this.F_MKFL = f_mkfl;
    }

    public String getF_XXLY() {
        return F_XXLY;
    }

    public void setF_XXLY(String f_xxly) {
        this.F_XXLY = f_xxly;
    }

    public String getF_ZW() {
        return F_ZW;
    }

    public void setF_ZW(String f_zw) {
        this.F_ZW = f_zw;
    }

    public String getF_SFPL() {
        return F_SFPL;
    }

    public void setF_SFPL(String f_sfpl) {
        this.F_SFPL = f_sfpl;
    }

    public String getF_FL() {
        return F_FL;
    }

    public void setF_FL(String f_fl) {
        this.F_FL = f_fl;
    }

    public String getF_FILENAME() {
        return F_FILENAME;
    }

    public void setF_FILENAME(String f_filename) {
        this.F_FILENAME = f_filename;
    }

    public String getF_PATHNAME() {
        return F_PATHNAME;
    }

    public void setF_PATHNAME(String f_pathname) {
        this.F_PATHNAME = f_pathname;
    }

    public String getF_GROUP() {
        return F_GROUP;
    }

    public void setF_GROUP(String f_group) {
        this.F_GROUP = f_group;
    }

    /*
    附件信息 Attachment information
    */
    public List<AFFIXBean> getAFFIX() {
        // Returns the stored list itself, so adding to it changes what getItemType and the media
        // getters see.
        return AFFIX;
    }


    public void setAFFIX(List<AFFIXBean> AFFIX) {
        this.AFFIX = AFFIX;
    }

    /**
     * The lower-case list has no getter; its contents are read only through getTempAffixBean.
     */
    public void setAffix(List<AFFIXBean> affix) {
        this.affix = affix;
    }

    public String getZW_WORDS() {
        return ZW_WORDS;
    }

    public void setZW_WORDS(String ZW_WORDS) {
        this.ZW_WORDS = ZW_WORDS;
    }

    public List<String> getZW_IMG() {
        return ZW_IMG;
    }

    public void setZW_IMG(List<String> ZW_IMG) {
        this.ZW_IMG = ZW_IMG;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * A flag held for the caller, like isPlay. getItemType does not check it, so a header row
     * still gets its type from attachments and images.
     */
    private boolean isHeader;

    private String F_SHOWVIDEO;

    public String getF_SHOWVIDEO() {
        return F_SHOWVIDEO;
    }

    public void setF_SHOWVIDEO(String f_showvideo) {
        this.F_SHOWVIDEO = f_showvideo;
    }

    // 用户信息 付费去情况
    private String  integralStatus;
    // 用户信息 学习时长

    private int popUpTime;

    public String getIntegralStatus() {
        return integralStatus;
    }

    public void setIntegralStatus(String integralStatus) {
        this.integralStatus = integralStatus;
    }

    public int getPopUpTime() {
        return popUpTime;
    }

    public void setPopUpTime(int popUpTime) {
        this.popUpTime = popUpTime;
    }

    /**
     * Row view type for the MultiItemEntity contract. Any attachment with F_WJLX "6" gives 4, and
     * the whole list is scanned for "6" before "7" is tried, so "6" wins whatever the order.
     * Otherwise a "7" attachment gives 6 when there is no image, else 5, and with neither code
     * present the same test gives 2 or 1. Example: a single attachment with F_WJLX "7" and
     * EXT_STR02 "image" makes getThumbnailUrl non-empty, so the result is 5.
     */
    @Override
    public int getItemType() {
        List<AFFIXBean> list = getTempAffixBean();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if ("6".equals(list.get(i).getF_WJLX())) {
                    return 4;
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if ("7".equals(list.get(i).getF_WJLX())) {
                    List<String> imgStr = HtmlConstants.getImgStr(F_ZW);
                    // Both tests must pass for 6: the thumbnail, which already falls back to
                    // ZW_IMG and F_ZW, must be blank, and F_ZW must yield no image string.
                    if (StringUtils.isTrimEmpty(getThumbnailUrl()) && imgStr.size() <= 0) {
                        return 6;
                    }
                    return 5;
                }
            }
        }
        // Reached when the list is empty or has no "6" or "7" entry; the same two-way test gives 2
        // when there is no image at all and 1 otherwise.
        List<String> imgStr = HtmlConstants.getImgStr(F_ZW);
        if (StringUtils.isTrimEmpty(getThumbnailUrl()) && imgStr.size() <= 0) {
            return 2;
        } else {
            return 1;
        }

    }

    /**
     * Builds a new list on each call, so callers cannot change AFFIX or affix through it; the
     * AFFIXBean elements themselves are shared.
     */
    private List<AFFIXBean> getTempAffixBean() {
        List<AFFIXBean> tempList = new ArrayList<>();
        if (AFFIX.isEmpty()) {
            tempList.addAll(affix);
        } else {
            tempList.addAll(AFFIX);
        }
        return tempList;
    }

    /**
     * For type 4, returns the URL of the first "6" attachment, built with the "video" tag; for
     * types 5 and 6, the first "7" attachment with the "image" tag. getItemType returns those
     * types only when such an attachment exists, so the loop finds one. Types 1 and 2 fall through
     * to the empty string.
     */
    public String getMediaUrl() {
        List<AFFIXBean> tempList = getTempAffixBean();
        if (getItemType() == 3 || getItemType() == 4) {
            for (int i = 0; i < tempList.size(); i++) {
                if ("6".equals(tempList.get(i).getF_WJLX())) {
                    return CStudyUtils.getFastdfsMediaUrl(tempList.get(i), "video");
                }

            }
        } else if (getItemType() == 5 || getItemType() == 6) {
            for (int i = 0; i < tempList.size(); i++) {
                if ("7".equals(tempList.get(i).getF_WJLX())) {
                    return CStudyUtils.getFastdfsMediaUrl(tempList.get(i), "image");
                }
            }

        }
        return "";
    }

    /**
     * Uses the same selection as getMediaUrl but returns the attachment's F_NAME, so for a given
     * state the name and the URL come from the same entry.
     */
    public String getMediaName() {
        List<AFFIXBean> tempList = getTempAffixBean();
        if (getItemType() == 3 || getItemType() == 4) {
            for (int i = 0; i < tempList.size(); i++) {
                if ("6".equals(tempList.get(i).getF_WJLX())) {
                    return tempList.get(i).getF_NAME();
                }

            }
        } else if (getItemType() == 5 || getItemType() == 6) {
            for (int i = 0; i < tempList.size(); i++) {
                if ("7".equals(tempList.get(i).getF_WJLX())) {
                    return tempList.get(i).getF_NAME();
                }
            }

        }
        return "";
    }

    /**
     * Search order: the first attachment whose EXT_STR02 is "image", then the last element of
     * ZW_IMG, then the last string HtmlConstants.getImgStr finds in F_ZW, else the empty string.
     * Example: attachments tagged "video" then "image" return the second one's URL, even when
     * ZW_IMG has entries.
     */
    public String getThumbnailUrl() {
        List<AFFIXBean> tempList = getTempAffixBean();
        //缩略图

        for (int i = 0; i < tempList.size(); i++) {
            if ("image".equals(tempList.get(i).getEXT_STR02())) {
                return CStudyUtils.getFastdfsMediaUrl(tempList.get(i), "image");
            }
        }
        // Takes the last element, not the first: with ZW_IMG [a, b] the result is b.
        if (ZW_IMG != null && ZW_IMG.size() > 0) {
            return ZW_IMG.get(ZW_IMG.size() - 1);
        }
        List<String> imgList = HtmlConstants.getImgStr(F_ZW);
        if (imgList != null && imgList.size() > 0) {
            return imgList.get(imgList.size() - 1);
        }
        return "";
    }

    /**
     * Two items are equal when title, file name, path name and group all match. GUID, dates, flags
     * and counters are ignored, so copies that differ only in fields such as collectCount count as
     * the same item in lists and sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AQ_XXQA_XWZX xwzx = (AQ_XXQA_XWZX) o;
        return Objects.equals(F_BT, xwzx.F_BT) &&
                Objects.equals(F_FILENAME, xwzx.F_FILENAME) &&
                Objects.equals(F_PATHNAME, xwzx.F_PATHNAME) &&
                Objects.equals(F_GROUP, xwzx.F_GROUP);
    }

    /**
     * Hashes a subset of the fields equals compares, leaving out F_PATHNAME, so equal objects
     * always get equal hash codes. Items that differ only in path name share a hash without being
     * equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(F_BT, F_FILENAME, F_GROUP);
    }
}
