/*
 * Binds courseware search results into either a text layout or a video-thumbnail layout, chosen by
 * each item's type. One convert handles both types and looks up the same title, publisher,
 * description, time and tag views, so both layouts must provide them. The title is
 * keyword-highlighted through HTML when a keyword has been set with setKeyWords. The tag area is
 * rebuilt with a single category chip on each bind.
 */
package com.landalin.cscecstudynews.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.landalin.cscecstudy.bean.CStudySearchResultCoursewareListItemBean;
import com.landalin.cscecstudy.utils.CSDateUtil;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.utils.FlexBoxLayoutItem;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class CStudySearchResultCoursewareAdapter extends BaseMultiItemQuickAdapter<CStudySearchResultCoursewareListItemBean, BaseViewHolder> {

    /**
     * Values each item reports as its type, and each is mapped to its layout in the constructor.
     */
    public static final int SEARCH_RESULT_TEXT_ITEM_TYPE = 1;//纯文本布局
    public static final int SEARCH_RESULT_VIDEO_ITEM_TYPE = 2;//带视频缩略图布局

    private String keyWords;

    public CStudySearchResultCoursewareAdapter(List<CStudySearchResultCoursewareListItemBean> data) {
        super(data);
        addItemType(SEARCH_RESULT_TEXT_ITEM_TYPE, R.layout.cstudy_item_search_result_courseware);
        addItemType(SEARCH_RESULT_VIDEO_ITEM_TYPE, R.layout.cstudy_item_search_result_with_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CStudySearchResultCoursewareListItemBean item) {
        String f_KJMC = item.getF_KJMC();
        TextView tv_title = helper.getView(R.id.tv_title);
        // The keyword is applied only when both it and the courseware name are non-empty. An empty
        // keyword falls through to a plain setText.
        if (!StringUtils.isEmpty(f_KJMC) && !StringUtils.isEmpty(keyWords)) {
            String convertHtmlTitle = CStudyUtils.convertHtmlTitle(f_KJMC, keyWords);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_title.setText(Html.fromHtml(convertHtmlTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_title.setText(Html.fromHtml(convertHtmlTitle));
            }
        } else {
            tv_title.setText(f_KJMC);
        }
        // Visibility is set in both branches because recycled rows would otherwise keep a hidden
        // or shown publisher from a previous item.
        if (StringUtils.isTrimEmpty(item.getF_FBDWJC())) {
            helper.getView(R.id.tv_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getF_FBDWJC());
        }
        helper.setText(R.id.tv_content,item.getF_KJMS());
        // A failure while formatting F_CRDATE is caught and printed. tv_time is then cleared so a
        // recycled row shows no earlier date.
        try {
            helper.setText(R.id.tv_time,CSDateUtil.xwzxDateLineFormat(item.getF_CRDATE()));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, "");
        }
        // Clearing first keeps recycled rows from collecting chips from earlier binds. Afterwards
        // the box holds exactly one chip made from F_FLMC.
        FlexboxLayout flexboxLayout = helper.getView(R.id.fbl);
        flexboxLayout.removeAllViews();
        flexboxLayout.addView(FlexBoxLayoutItem.getInstance().create(item.getF_FLMC(), getContext()));
    }

    /**
     * Affects only rows bound afterwards, since convert reads the field at bind time.
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
