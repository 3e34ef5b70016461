/*
 * Binds rule and regulation search results. When a keyword has been set, the title is rendered as
 * HTML highlighted for that keyword. Each row also shows a module-dependent date label, the
 * publisher, a type button, and an optional highlighted excerpt. The keyword is held in adapter
 * state and read on every bind.
 */
package com.landalin.cscecstudy.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.CStudyRulsBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class RulesAdapter extends BaseQuickAdapter<CStudyRulsBean, BaseViewHolder> {

    /**
     * Null until setKeyWords is called. While empty, titles are shown as plain text without
     * highlighting.
     */
    private String keyWords;

    public RulesAdapter(List<CStudyRulsBean> datas) {
        super(R.layout.cstudy_item_ruls, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, CStudyRulsBean item) {

        String title = item.getF_BT();

        TextView textView = helper.getView(R.id.tv_title);
        // Highlighting needs both a non-empty title and a non-empty keyword. convertHtmlTitle
        // returns markup, which is then parsed by Html.fromHtml.
        if (!StringUtils.isEmpty(title) && !StringUtils.isEmpty(keyWords)) {
            title = CStudyUtils.convertHtmlTitle(title, keyWords);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N).
            // Older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(title));
            }
        } else {
            textView.setText(title);
        }
        // Both labels show the same F_SSSJ field. Only module M_FGJD calls it a publish time, and
        // every other module calls it an effective date. A null date is shown as "".
        if ("M_FGJD".equals(item.getFGMK())) {
            helper.setText(R.id.tv_time, "发布时间 " + StringUtils.null2Length0(item.getF_SSSJ()));
        } else {
            helper.setText(R.id.tv_time, "实施时间 " + StringUtils.null2Length0(item.getF_SSSJ()));
        }

        helper.setText(R.id.tv_name, item.getF_FBDWJC());
        // An empty publisher hides the name view rather than leaving a blank gap.
        if (StringUtils.isEmpty(item.getF_FBDWJC())) {
            helper.setGone(R.id.tv_name, true);
        } else {
            helper.setGone(R.id.tv_name, false);
        }
        Button button = helper.getView(R.id.fbl);
        String typeName = CStudyUtils.getRuleFileType(item.getFGMK());
        button.setText(typeName);

        TextView contentTv = helper.getView(R.id.tv_content);
        // The excerpt view is shown only when the converted highlight text is non-empty.
        String docTxt = CStudyUtils.convertHtmlText(item.getDoc_highlight());
        if (StringUtils.isEmpty(docTxt)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentTv.setText(Html.fromHtml(docTxt, Html.FROM_HTML_MODE_LEGACY));
            } else {
                contentTv.setText(Html.fromHtml(docTxt));
            }
        }
    }

    /**
     * Only rows bound after this call use the new keyword. Rows already on screen change only when
     * they are rebound, for example after the caller notifies the adapter.
     */
    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
