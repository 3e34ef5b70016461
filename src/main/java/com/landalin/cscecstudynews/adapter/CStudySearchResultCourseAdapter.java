/*
 * Binds course search results into one collection layout. Each row shows the course name, with the
 * search keyword highlighted through HTML when both are present, and the publisher name. The cover
 * comes from the first attachment marked "image". The tag button is made invisible and the play
 * row is shown. Keywords are set separately through setKeyWords, so rows bound before a change
 * keep their old highlighting until they are bound again.
 */
package com.landalin.cscecstudynews.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.chat.utils.LXGlideImageLoader;
import com.landalin.cscecstudy.bean.SearchReustCourseBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.cscecstudynews.model.AFFIXBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.List;

public class CStudySearchResultCourseAdapter extends BaseQuickAdapter<SearchReustCourseBean.SearchCourseItemBean, BaseViewHolder> {

    /**
     * Null until setKeyWords is called, and titles are shown plain while it is null or empty.
     */
    private String keyWords;

    public CStudySearchResultCourseAdapter(List<SearchReustCourseBean.SearchCourseItemBean> data) {
        super(R.layout.cstudy_item_collection_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchReustCourseBean.SearchCourseItemBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        Button courseTag = helper.getView(R.id.qmui_tag);
        TextView tv_has_study = helper.getView(R.id.tv_has_study);
        ImageView iv_image = helper.getView(R.id.iv_image);
        LinearLayout ll_show_play = helper.getView(R.id.ll_show_play);
        String f_KCMC = item.getF_KCMC();
        // Highlighting needs a non-empty course name and keyword. Otherwise the raw name is set,
        // which may itself be null or empty.
        if (!StringUtils.isEmpty(f_KCMC) && !StringUtils.isEmpty(keyWords)) {
            String convertHtmlTitle = CStudyUtils.convertHtmlTitle(f_KCMC, keyWords);
            // API 24 and later require the flags overload, and older versions only have the
            // single-argument form. Both render the same markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_title.setText(Html.fromHtml(convertHtmlTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_title.setText(Html.fromHtml(convertHtmlTitle));
            }
        } else {
            tv_title.setText(f_KCMC);
        }
        // INVISIBLE rather than GONE keeps the tag's space, so titles line up across rows.
        courseTag.setVisibility(View.INVISIBLE);

        tv_has_study.setText(item.getF_FBDWJC());

        List<AFFIXBean> affix = item.getAffix();
        String imgUrl = "";
        // With a non-null attachment list, the first entry whose EXT_STR02 equals "image" gives
        // the URL and the loop stops there. If none match, imgUrl stays "" and the loader is given
        // that empty string with the default image as placeholder and error.
        if (affix != null) {
            for (int i = 0; i < affix.size(); i++) {
                if ("image".equals(affix.get(i).getEXT_STR02())) {
                    imgUrl = CStudyUtils.getFastdfsMediaUrl(affix.get(i), "image");
                    break;
                }
            }
            LXGlideImageLoader.getInstance().displayImage(iv_image.getContext(), iv_image,
                    imgUrl, R.drawable.cs_default_image, R.drawable.cs_default_image);
        } else {
            // A null attachment list uses the overload without a URL and shows only the default
            // drawable.
            LXGlideImageLoader.getInstance().displayImage(iv_image.getContext(), iv_image,
                    R.drawable.cs_default_image, R.drawable.cs_default_image);

        }
        ll_show_play.setVisibility(View.VISIBLE);

    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
