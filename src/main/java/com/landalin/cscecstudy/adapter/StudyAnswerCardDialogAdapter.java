/*
 * Renders the answer-card grid. Each cell shows the question number, and its background and text
 * colour follow whether the answer was correct.
 */
package com.landalin.cscecstudy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.utils.JfResourceUtil;
import com.landalin.cscecstudy.bean.QuestionStateBean;
import com.landalin.mobilestudy.R;

import java.util.List;

/**
 *  选择答题卡使用的 适配文件
 */
public class StudyAnswerCardDialogAdapter extends BaseQuickAdapter<QuestionStateBean, BaseViewHolder> {

    public StudyAnswerCardDialogAdapter(List<QuestionStateBean> data){
        super(R.layout.study_item_answer_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionStateBean item) {
        // Positions are zero-based, so position 0 is shown as "1".
        helper.setText(R.id.tv_pos, (item.getPosition() + 1) + "");
        TextView textView = helper.getView(R.id.tv_pos);

        // "" means unanswered, "YES" means correct and "NO" means wrong. Any other value,
        // including null, leaves the cell's previous styling unchanged.
        if ("".equals(item.getF_SFZQ())) {
            textView.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_answer_card_round_nos));
            textView.setTextColor(JfResourceUtil.getSkinColor(R.color.title_bar_background));
        } else if ("YES".equals(item.getF_SFZQ())) {
            textView.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_answer_card_round));
            textView.setTextColor(JfResourceUtil.getSkinColor(R.color.white));
        } else if ("NO".equals(item.getF_SFZQ())) {
            textView.setBackground(JfResourceUtil.getSkinDrawable(R.drawable.study_answer_card_round_error));
            textView.setTextColor(JfResourceUtil.getSkinColor(R.color.white));
        }
    }
}
