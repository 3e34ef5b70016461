/*
 * Binds one list row for either the "browse history" list or the "collection" list, chosen by the
 * list type passed to the constructor. Each row's module code (F_BH) is read three times in
 * convert: once to pick a tag label, once to write that tag, and once to pick the per-module
 * binder. Each binder reads its own nested bean from the row. The two list types share the same
 * text view, which holds the browse time in browse mode and the collection count in collection
 * mode. The edit checkbox is shown or hidden per item, and its clicks go to the host through the
 * child-click mechanism.
 */
package com.landalin.cscecstudy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.bean.CsMineCollecctoinBrowserBean;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AQ_XXQA_XWZX;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

/**
 * 收藏、浏览适配
 */
public class CsCollectionAndBrowserAdapter extends BaseQuickAdapter<CsMineCollecctoinBrowserBean.ResultBean, BaseViewHolder> {

    //listType  2  浏览  1 收藏

    public static final int BROWSER_TYPE = 2;
    public static final int COLLECTION_TYPE = 1;

    /**
     * Fixed for the adapter's lifetime. It decides whether tv_has_study_process shows the browse
     * time (BROWSER_TYPE) or the collection count (COLLECTION_TYPE). Any other value leaves that
     * view unwritten.
     */
    private int _listType;

    public CsCollectionAndBrowserAdapter(List<CsMineCollecctoinBrowserBean.ResultBean> resultBeans, int listType) {
        super(R.layout.cstudy_item_collection_layout, resultBeans);
        this._listType = listType;
        // Registering cb_edit lets the host's child-click listener receive checkbox taps. The
        // adapter itself never changes isChecked.
        addChildClickViewIds(R.id.cb_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, CsMineCollecctoinBrowserBean.ResultBean item) {
        // Only browse mode writes the time here. In collection mode the same view is filled later
        // by showCollectionNum, so each row ends up with exactly one of the two texts.
        if (_listType == BROWSER_TYPE)
            helper.setText(R.id.tv_has_study_process, "浏览时间 " + CSDateUtil.xwzxDateLineFormat(item.getF_CHDATE()));

        // Rows are recycled, so every bind must set both the visibility and the checked state.
        // Otherwise a reused row would keep the previous item's edit state.
        CheckBox cB = helper.getView(R.id.cb_edit);
        if (item.isOpen()) {
            cB.setVisibility(View.VISIBLE);
        } else {
            cB.setVisibility(View.GONE);
        }
        cB.setChecked(item.isChecked());
        String state = "";
        // Maps the module code to a display label. An unknown code leaves state as "".
        switch (item.getF_BH()) {
            case "PC_AQTT":
                state = "安全头条";
                break;
            case "PC_BZGF":
                state = "标准规范";
                break;
            case "PC_FLFG":
                state = "法律法规";
                break;
            case "PC_FGJD":
                state = "法规解读";
                break;
            case "PC_AQQY":
                state = "安全强音";
                break;
            case "PC_KJGL":
                state = "课件";
                break;
            case "PC_KCGL":
                state = "继续教育";
                break;
            case "PC_JZCM":
                state = "警钟长鸣";
                break;
            case "PC_ZDWJ":
                state = "制度文件";
                break;
            default:
                break;
        }

        // The three legal codes (FLFG, FGJD, BZGF) all collapse to one "法规标准" tag instead of their
        // own labels. A code not listed here leaves the tag view untouched.
        switch (item.getF_BH()) {
            case "PC_AQQY":
            case "PC_AQTT":
            case "PC_JZCM":
                helper.setText(R.id.qmui_tag, state);
                break;
            case "PC_KJGL":
            case "PC_KCGL":
                helper.setText(R.id.qmui_tag, state);
                break;
            case "PC_FLFG":
                helper.setText(R.id.qmui_tag, "法规标准");
                break;
            case "PC_FGJD":
                helper.setText(R.id.qmui_tag, "法规标准");
                break;
            case "PC_BZGF":
                helper.setText(R.id.qmui_tag, "法规标准");
                break;
            case "PC_ZDWJ":
                helper.setText(R.id.qmui_tag, "制度文件");
                break;
        }

        // Dispatches on the same code to the binder that knows that module's nested bean. FGJD,
        // FLFG and BZGF take the whole row, because setFLFGDataToView picks the bean itself.
        switch (item.getF_BH()) {
            case "PC_AQTT":
                setAQQAandJZCMandAQTTDataToView(helper, item.getPC_AQTT());
                break;
            case "PC_AQQY":
                setAQQAandJZCMandAQTTDataToView(helper, item.getPC_AQQY());
                break;
            case "PC_JZCM":
                setAQQAandJZCMandAQTTDataToView(helper, item.getPC_JZCM());
                break;
            case "PC_KJGL":
                setKJGLDataToView(helper, item.getPC_KJGL());
                break;
            case "PC_KCGL":
                setKCGLDataToView(helper, item.getPC_KCGL());
                break;
            case "PC_ZDWJ":
                setZDWJDataToView(helper, item.getPC_ZDWJ());
                break;
            case "PC_FGJD":
            case "PC_FLFG":
            case "PC_BZGF":
                setFLFGDataToView(helper, item);
                break;
        }
    }

    /**
     * Courseware rows carry no picture, so both the image container and the play overlay are
     * hidden.
     */
    private void setKJGLDataToView(BaseViewHolder helper, CsMineCollecctoinBrowserBean.ResultBean.PCKJGLBean item) {
        showCollectionNum(helper, item.getCollectCount());
        helper.setText(R.id.tv_title, item.getF_KJMC());
        helper.setText(R.id.tv_has_study, item.getF_FBDWJC());
        helper.getView(R.id.rl_img).setVisibility(View.GONE);
        helper.getView(R.id.ll_show_play).setVisibility(View.GONE);
    }

    private void setKCGLDataToView(BaseViewHolder helper, CsMineCollecctoinBrowserBean.ResultBean.PCKCGLBean item) {
        showCollectionNum(helper, item.getCollectCount());
        // Blank or whitespace-only title and publisher are written as "".
        helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getF_KCMC()) ? "" : item.getF_KCMC());
        helper.setText(R.id.tv_has_study, StringUtils.isTrimEmpty(item.getF_FBDWJC()) ? "" : item.getF_FBDWJC());

        // Takes the first attachment whose EXT_STR02 is "image" and stops there. If none match, or
        // there are no attachments, url stays "".
        String url = "";
        if (item.getAffix() != null) {
            for (int j = 0; j < item.getAffix().size(); j++) {
                if ("image".equals(item.getAffix().get(j).getEXT_STR02())) {
                    url = CStudyUtils.getFastdfsMediaUrl(item.getAffix().get(j), "image");
                    break;
                }
            }
        }
        // Course rows always show the image area and play overlay. cs_default_image is passed as
        // both drawable arguments for the case where url is "".
        helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_show_play).setVisibility(View.VISIBLE);
        GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image), url, R.drawable.cs_default_image, R.drawable.cs_default_image);
    }

    /**
     * The tag is written again here. The play overlay is hidden, and the title, publisher and
     * count are read from whichever of the three legal beans matches F_BH.
     */
    private void setFLFGDataToView(BaseViewHolder helper, CsMineCollecctoinBrowserBean.ResultBean item) {
        helper.setText(R.id.qmui_tag, "法规标准");
        helper.getView(R.id.ll_show_play).setVisibility(View.GONE);
        if (item.getF_BH().equals("PC_FLFG")) {
            showCollectionNum(helper, item.getPC_FLFG().getCollectCount());
            setFlFGandZDWJToView(helper, R.id.tv_title, item.getPC_FLFG().getF_BT(),
                    R.id.tv_has_study, item.getPC_FLFG().getF_FBDWJC(), R.id.tv_has_study_process, item.getPC_FLFG().getF_FBDWJC());
        } else if (item.getF_BH().equals("PC_FGJD")) {
            showCollectionNum(helper, item.getPC_FGJD().getCollectCount());
            setFlFGandZDWJToView(helper, R.id.tv_title, item.getPC_FGJD().getF_BT(),
                    R.id.tv_has_study, item.getPC_FGJD().getF_FBDWJC(), R.id.tv_has_study_process, item.getPC_FGJD().getF_FBDWJC());
        } else if (item.getF_BH().equals("PC_BZGF")) {
            showCollectionNum(helper, item.getPC_BZGF().getCollectCount());
            // Standards use F_BZHMC as the title, where the other two legal modules use F_BT.
            setFlFGandZDWJToView(helper, R.id.tv_title, item.getPC_BZGF().getF_BZHMC(),
                    R.id.tv_has_study, item.getPC_BZGF().getF_FBDWJC(), R.id.tv_has_study_process, item.getPC_BZGF().getF_FBDWJC());
        }
    }

    /**
     * Writes only the title into id and the second text into id1, then hides the image and play
     * overlay. The third id/text pair is accepted but not written.
     */
    private void setFlFGandZDWJToView(BaseViewHolder helper, int id, String title, int id1, String HAS_STUDY, int has_study_process_id, String HAS_STUDY_PROCESS) {
        helper.setText(id, title);
        helper.setText(id1, HAS_STUDY);
        helper.getView(R.id.rl_img).setVisibility(View.GONE);
        helper.getView(R.id.ll_show_play).setVisibility(View.GONE);
    }

    private void setZDWJDataToView(BaseViewHolder helper, CsMineCollecctoinBrowserBean.ResultBean.PCZDWJBean item) {
        showCollectionNum(helper, item.getCollectCount());
        setFlFGandZDWJToView(helper, R.id.tv_title, item.getF_BT(), R.id.tv_has_study, item.getF_FBDWJC(),
                R.id.tv_has_study_process, item.getF_FBDWJC());
    }

    /**
     * Shared by the safety-headline, safety-voice and warning modules, which all use the
     * AQ_XXQA_XWZX bean.
     */
    private void setAQQAandJZCMandAQTTDataToView(BaseViewHolder helper, AQ_XXQA_XWZX item) {
        helper.setText(R.id.tv_title, item.getF_BT());
        helper.setText(R.id.tv_has_study, item.getF_FBDWJC());

        showCollectionNum(helper, item.getCollectCount());

        // A blank image URL hides the picture. Otherwise the image is loaded, and the play overlay
        // follows isPlay. The overlay is only set in that non-blank branch.
        if (StringUtils.isTrimEmpty(item.getImgUrl())) {
            helper.getView(R.id.rl_img).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image), item.getImgUrl(), R.drawable.cs_default_image, R.drawable.cs_default_image);
            if (item.isPlay()) {
                helper.getView(R.id.ll_show_play).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_show_play).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A no-op in browse mode, so the browse time written in convert is not overwritten. In
     * collection mode it writes, for example, "收藏 5" for a count of 5.
     */
    private void showCollectionNum(BaseViewHolder helper, int count) {
        //注意，浏览时间的textId也是 R.id.tv_has_study_process
        if (_listType == COLLECTION_TYPE)
            helper.setText(R.id.tv_has_study_process, "收藏 " + count);
    }

}
