/*
 * Filters and decorates a user's collected or browsed records, then opens the matching detail
 * screen for a chosen record. traverseData first removes each record whose payload for its F_BH
 * code is null. It then sets the image URL and play flag on the payload of each PC_AQQY, PC_JZCM
 * and PC_AQTT record. startActivityByBean dispatches one record to a detail activity by its F_BH
 * code. If the list went through traverseData first, the payload getter that each branch
 * dereferences is non-null, because removeNullData checks all nine codes handled there. The class
 * holds no state.
 */
package com.landalin.cscecstudy.utils;

import android.content.Context;

import com.landalin.cscecstudy.activity.CStudyCourseDetailsActivity;
import com.landalin.cscecstudy.activity.CStudyCoursewareDetailActivity;
import com.landalin.cscecstudy.activity.CStudyRulesDetailsActivity;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.cscecstudynews.ui.activity.CStudyNewsDetailsActivity;

import java.util.Iterator;

public class CsCollectionBrowserRecordListUtil {

    /**
     * Pruning runs before the image pass, so setImgUrl never receives a null payload for the three
     * codes it handles; F_BH must be non-null on every record because equals is invoked on it.
     */
    public void traverseData(CsMineCollecctoinBrowserBean csMineCollecctoinBrowserBean) {

        removeNullData(csMineCollecctoinBrowserBean);

        // Records with any other code, including PC_KCGL and the rule codes, pass through
        // unchanged.
        for (int i = 0; i < csMineCollecctoinBrowserBean.getResult().size(); i++) {
            if (csMineCollecctoinBrowserBean.getResult().get(i).getF_BH().equals("PC_AQQY")) {
                setImgUrl(csMineCollecctoinBrowserBean.getResult().get(i).getPC_AQQY());
            } else if (csMineCollecctoinBrowserBean.getResult().get(i).getF_BH().equals("PC_JZCM")) {
                setImgUrl(csMineCollecctoinBrowserBean.getResult().get(i).getPC_JZCM());
            } else if (csMineCollecctoinBrowserBean.getResult().get(i).getF_BH().equals("PC_AQTT")) {
                setImgUrl(csMineCollecctoinBrowserBean.getResult().get(i).getPC_AQTT());
            }

        }
    }

    /**
     * Removes through the iterator so the list can shrink while being walked. Records whose code
     * is not among the nine checked are always kept. For example, a record with F_BH "PC_JZCM" and
     * a null getPC_JZCM() is dropped, and continue skips the remaining checks.
     */
    private void removeNullData(CsMineCollecctoinBrowserBean csMineCollecctoinBrowserBean) {

        Iterator<CsMineCollecctoinBrowserBean.ResultBean> it = csMineCollecctoinBrowserBean.getResult().iterator();

        while (it.hasNext()) {
            CsMineCollecctoinBrowserBean.ResultBean x = it.next();
            String f_bh = x.getF_BH();
            if (f_bh.equals("PC_KCGL")) {
                if (x.getPC_KCGL() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_AQQY")) {
                if (x.getPC_AQQY() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_BZGF")) {
                if (x.getPC_BZGF() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_FGJD")) {
                if (x.getPC_FGJD() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_FLFG")) {
                if (x.getPC_FLFG() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_JZCM")) {
                if (x.getPC_JZCM() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_ZDWJ")) {
                if (x.getPC_ZDWJ() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_KJGL")) {
                if (x.getPC_KJGL() == null) {
                    it.remove();
                    continue;
                }
            }
            if (f_bh.equals("PC_AQTT")) {
                if (x.getPC_AQTT() == null) {
                    it.remove();
                    continue;
                }
            }


        }
    }


    /**
     * Item types 1 and 5 take the thumbnail and no play flag. Types 2 and 6 get an empty image
     * URL. Types 3 and 4 take the thumbnail and set play to true. Any other type leaves the object
     * untouched.
     */
    private void setImgUrl(AQ_XXQA_XWZX data) {
        switch (data.getItemType()) {
            case 1:
            case 5:
                itemImgSet(data);
                data.setPlay(false);
                break;
            case 2:
            case 6:
                data.setImgUrl("");
                data.setPlay(false);
                break;
            case 3:
            case 4:
                itemImgSet(data);
                data.setPlay(true);
                break;
        }
    }


    private void itemImgSet(AQ_XXQA_XWZX data) {
        String imgStr;
        imgStr = data.getThumbnailUrl();
        data.setImgUrl(imgStr);

    }


    /**
     * A null F_BH makes the string switch throw NullPointerException, and an unmatched code opens
     * nothing; PC_KCGL is the only branch that reads an id from the record itself rather than from
     * its payload.
     */
    public void startActivityByBean(CsMineCollecctoinBrowserBean.ResultBean data, Context mContext) {
        switch (data.getF_BH()) {
            case "PC_BZGF":
                startRuleDetailActivity(data.getF_BH(), data.getPC_BZGF().getF_GUID(), mContext);
                break;
            case "PC_FGJD":
                startRuleDetailActivity(data.getF_BH(), data.getPC_FGJD().getF_GUID(), mContext);
                break;
            case "PC_FLFG":
                startRuleDetailActivity(data.getF_BH(), data.getPC_FLFG().getF_GUID(), mContext);
                break;
            case "PC_JZCM":
                CStudyNewsDetailsActivity.start(mContext, data.getPC_JZCM().getF_GUID());
                break;
            case "PC_KCGL":
                CStudyCourseDetailsActivity.starter(mContext, data.getF_NRID());
                break;
            case "PC_KJGL":
                // The courseware detail starter takes a search-result bean, so the collected
                // courseware fields are copied into a fresh one.
                CStudySearchResultCoursewareListItemBean bean = new CStudySearchResultCoursewareListItemBean();
                CsMineCollecctoinBrowserBean.ResultBean.PCKJGLBean pc_kjgl = data.getPC_KJGL();
                bean.setF_KJMC(pc_kjgl.getF_KJMC());
                bean.setF_KJMS(pc_kjgl.getF_KJMS());
                bean.setF_CRDATE(pc_kjgl.getF_CRDATE());
                bean.setF_OPNAME(pc_kjgl.getF_OPNAME());
                bean.setF_FBDWJC(pc_kjgl.getF_FBDWJC());
                bean.setF_OPUSER(pc_kjgl.getF_OPUSER());
                bean.setAffix(pc_kjgl.getAffix());
                bean.setF_BH(pc_kjgl.getF_BH());
                CStudyCoursewareDetailActivity.starter(mContext, bean, "");
                break;
            case "PC_ZDWJ":
                startRuleDetailActivity(data.getF_BH(), data.getPC_ZDWJ().getF_GUID(), mContext);
                break;
            case "PC_AQTT":
                CStudyNewsDetailsActivity.start(mContext, data.getPC_AQTT().getF_GUID());
                break;
            case "PC_AQQY":
                CStudyNewsDetailsActivity.start(mContext, data.getPC_AQQY().getF_GUID());
                break;

        }
    }

    /**
     * PC_ZDWJ opens the rules screen under "M_ZDWJ", while PC_BZGF, PC_FGJD and PC_FLFG all use
     * "M_FGBZ"; the bean carries only the GUID and the module value mapped from the code.
     */
    private void startRuleDetailActivity(String bh, String f_GUID, Context mContext) {
        CStudyRulsBean cStudyRulsBean = new CStudyRulsBean();
        cStudyRulsBean.setF_GUID(f_GUID);
        cStudyRulsBean.setFGMK(CStudyUtils.getByBHType(bh));
        CStudyRulesDetailsActivity.start(mContext, bh.equals("PC_ZDWJ") ? "M_ZDWJ" : "M_FGBZ", cStudyRulsBean);

    }


}
