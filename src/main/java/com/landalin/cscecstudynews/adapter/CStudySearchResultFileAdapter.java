/*
 * Binds file search results into one layout. The flex box gets one chip per content type, and the
 * title is F_bt, or the file name when F_bt is blank, highlighted with the keyword. The publisher
 * appears only when present, and the time line shows a fixed label plus F_sssj. The body text
 * comes from the item's highlight fragment, where mark tags are rewritten into coloured spans
 * before HTML rendering.
 */
package com.landalin.cscecstudynews.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.landalin.cscecstudy.bean.CStudySearchResultFileListItemBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudy.utils.FlexBoxLayoutItem;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class CStudySearchResultFileAdapter extends BaseQuickAdapter<CStudySearchResultFileListItemBean, BaseViewHolder> {

    private String keyWords;

    public CStudySearchResultFileAdapter(List<CStudySearchResultFileListItemBean> data) {
        super(R.layout.cstudy_item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CStudySearchResultFileListItemBean item) {
        FlexboxLayout flexboxLayout = helper.getView(R.id.fbl);
        // Removing all chips first stops a recycled row from adding to chips left by the previous
        // item.
        flexboxLayout.removeAllViews();// 添加文件内容类型
        List<String> doc_content_type = item.getDoc_content_type();
        // A null or empty type list leaves the box empty, and each entry becomes its own chip in
        // list order.
        if (doc_content_type != null && doc_content_type.size() != 0) {
            for (String type : doc_content_type) {
                flexboxLayout.addView(FlexBoxLayoutItem.getInstance().create(type, getContext()));
            }
        }
        String title = "";
        // A blank F_bt falls back to doc_filename, e.g. F_bt "  " and file name "a.pdf" give the
        // title "a.pdf".
        if (StringUtils.isTrimEmpty(item.getF_bt())) {
            title = item.getDoc_filename();
        } else {
            title = item.getF_bt();
        }
        TextView tv_title = helper.getView(R.id.tv_title);
        // The title and keyword must both be non-empty to build highlighted HTML. Otherwise the
        // title is set as-is, possibly null.
        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(keyWords)) {
            String convertHtmlTitle = CStudyUtils.convertHtmlTitle(title, keyWords);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_title.setText(Html.fromHtml(convertHtmlTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_title.setText(Html.fromHtml(convertHtmlTitle));
            }
        } else {
            tv_title.setText(title);
        }

        if (StringUtils.isTrimEmpty(item.getF_fbdwjc())) {
            helper.getView(R.id.tv_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getF_fbdwjc());
        }

        // A null F_sssj leaves the value after the label empty.
        helper.setText(R.id.tv_time, "实施时间 " + (item.getF_sssj() == null ? "" : item.getF_sssj()));

        setTvHtml(helper, item);

    }

    /**
     * Renders the server highlight text, not the keyword. The colour comes only from the mark tags
     * inside that text.
     */
    private void setTvHtml(BaseViewHolder helper, CStudySearchResultFileListItemBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        String convertHtmlText = convertHtmlText(item.getDoc_highlight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(convertHtmlText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_content.setText(Html.fromHtml(convertHtmlText));
        }
    }

    /**
     * The argument is the item's highlight text, and null or empty returns "". Example: "a
     * <mark>b</mark>" becomes "a <span style="color:#0F96E4;">b</span>". The patterns contain no
     * regex metacharacters, so replaceAll matches them literally.
     */
    private String convertHtmlText(String keyWords) {
        if (TextUtils.isEmpty(keyWords)) return "";
        return keyWords.replaceAll("<mark>", "<span " + "style=\"color:#0F96E4;\"" + ">")
                .replaceAll("</mark>", "</span>");
    }

    /**
     * Used only for the title, because the body highlighting comes from doc_highlight.
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
