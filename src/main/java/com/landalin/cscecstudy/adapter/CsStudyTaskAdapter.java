/*
 * Binds topic-task rows using only the first entry of each item's XX list. A row whose XX is null
 * or empty is left unbound. Course items (F_MKID "PC_KCGL") may show a study-progress block and
 * choose their picture by highest order number. Other modules show a title, no progress, and the
 * first image attachment.
 */
package com.landalin.cscecstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.imageloader.GlideImageLoader;
import com.landalin.cscecstudy.bean.CsStudyTaskItemBean;
import com.landalin.cscecstudy.utils.CStudyUtils;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 专题列表用的适配类
 */
public class CsStudyTaskAdapter extends BaseQuickAdapter<CsStudyTaskItemBean, BaseViewHolder> {

    public CsStudyTaskAdapter(List<CsStudyTaskItemBean> data) {
        super(R.layout.cstudy_item_task_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CsStudyTaskItemBean item) {
        if (item.getXX() != null && item.getXX().size() != 0) {
            // A null F_MKID would fail here. The row is only reached when XX has at least one
            // entry.
            if (item.getF_MKID().equals("PC_KCGL")) {
                helper.setText(R.id.tv_title, item.getXX().get(0).getF_KCMC());
                // The progress block appears only when a chapter name (Zjmc) is present. The
                // chapter name is shown as the last studied item.
                if (!StringUtils.isTrimEmpty(item.getXX().get(0).getZjmc())){
                    // Progress is a fraction scaled to a percentage and truncated to two decimals.
                    // For example, 0.12345 becomes 12.345, which ROUND_DOWN turns into "12.34", so
                    // the view shows "12.34%".
                    String progressPercent = new BigDecimal(item.getXX().get(0).getF_XXJD()).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_DOWN).toString();
                    helper.setText(R.id.tv_has_study_process,progressPercent+"%");
                    helper.setText(R.id.tv_study_last_name,item.getXX().get(0).getZjmc());
                    helper.getView(R.id.rl_exp_data).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.rl_exp_data).setVisibility(View.GONE);
                }
            } else {
                helper.setText(R.id.tv_title, item.getXX().get(0).getF_BT());
                helper.getView(R.id.rl_exp_data).setVisibility(View.GONE);
            }

            // Only attachments whose F_WJLX is "1" are considered. Non-course rows take the first
            // such attachment. Course rows keep the one with the largest F_ORDE.
            if (item.getXX().get(0).getAFFIX() != null && item.getXX().get(0).getAFFIX().size() != 0) {
                String image_url = "";
                int index = 0;
                for (int j = 0; j < item.getXX().get(0).getAFFIX().size(); j++) {
                    if ("1".equals(item.getXX().get(0).getAFFIX().get(j).getF_WJLX())) {
                        if (!item.getF_MKID().equals("PC_KCGL")) {
                            image_url = CStudyUtils.getFastdfsMediaUrl(item.getXX().get(0).getAFFIX().get(j), "image");
                            break;
                        } else {
                            // 课程取排序号最大的图片
                            if (Integer.parseInt(item.getXX().get(0).getAFFIX().get(j).getF_ORDE()) > index) {
                                index = Integer.parseInt(item.getXX().get(0).getAFFIX().get(j).getF_ORDE());
                                image_url = CStudyUtils.getFastdfsMediaUrl(item.getXX().get(0).getAFFIX().get(j), "image");
                            }
                        }
                    }
                }

                // A blank URL hides the image view. Any non-blank URL shows it.
                if (StringUtils.isTrimEmpty(image_url)) {
                    helper.getView(R.id.iv_image).setVisibility(View.GONE);
                } else if (!StringUtils.isTrimEmpty(image_url) || item.getF_MKID().equals("PC_KCGL")) {
                    helper.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                }

                // The loader is called even when image_url is "", with cs_default_image as both
                // drawable arguments.
                GlideImageLoader.getInstance().displayImage(getContext(), (ImageView) helper.getView(R.id.iv_image), image_url, R.drawable.cs_default_image, R.drawable.cs_default_image);
            }
        }
    }

}
