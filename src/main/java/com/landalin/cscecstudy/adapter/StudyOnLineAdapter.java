/*
 * Binds each online test row: the title, the total count and the done count after their label
 * strings, plus a fixed 68dp height. Side margins are 20dp and the bottom margin is 16dp. Only the
 * first row adds a 16dp top margin, so the list starts with the same gap that separates rows.
 */
package com.landalin.cscecstudy.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landalin.cscecstudy.bean.StudyOnLineBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ConvertUtils;

import java.util.List;

public class StudyOnLineAdapter extends BaseQuickAdapter<StudyOnLineBean,BaseViewHolder> {

    public StudyOnLineAdapter(int layoutResId, @Nullable List<StudyOnLineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper,  StudyOnLineBean item) {

        helper.setText(R.id.tv_item_on_line_title,item.getF_MC());

        helper.setText(R.id.tv_item_on_line_count,getContext().getString(R.string.study_online_test_count)+ item.getF_SUM());

        helper.setText(R.id.tv_item_on_line_had_do,getContext().getString(R.string.study_online_had_test)+item.getF_NUM());

        // Fresh layout params are built on every bind, so a recycled view always gets the margins
        // for its current position, not its old one.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ConvertUtils.dp2px(68));

        if (helper.getLayoutPosition() == 0){
            layoutParams.setMargins(ConvertUtils.dp2px(20),ConvertUtils.dp2px(16),ConvertUtils.dp2px(20),ConvertUtils.dp2px(16));
        }else {
            layoutParams.setMargins(ConvertUtils.dp2px(20),0,ConvertUtils.dp2px(20),ConvertUtils.dp2px(16));
        }

        View view = helper.getView(R.id.cl_on_line_layout);
        view.setLayoutParams(layoutParams);

    }
}
