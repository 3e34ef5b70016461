/*
 * Binds each answer option of an exam question to a list row, colouring it by selection and, once
 * a result is known, swapping the option number for a success or error icon. The question type,
 * correct answer and two status codes come from the constructor, while isSuccess starts empty and
 * is set later, so rows show only selection colour until it is "YES" or "NO" and they are bound
 * again. When kszl is "ZS" and kszt is "WCJ", selection colour is shown but right and wrong never
 * are.
 */
package com.landalin.cscecexam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ef.utils.JfResourceUtil;
import com.landalin.cscecexam.bean.CsKstmOption;
import com.landalin.mobilestudy.R;

import java.util.List;

public class QuestionOptionsAdapter extends BaseQuickAdapter<CsKstmOption, BaseViewHolder> {

    /**
     * Compared with "多选题" to choose the multiple-choice path; any other value takes the
     * single-answer path.
     */
    private String topicType;
    /**
     * Compared with an option's XH, so it holds the number of the one correct option; only the
     * single-answer path reads it.
     */
    private String answer;
    /**
     * Must be non-null on the single-answer path, where equals is called on it and on kszt
     * directly.
     */
    private String kszl;
    private String kszt;
    /**
     * Result of the whole question, empty until checked; only "YES" and "NO" choose an icon and
     * colour.
     */
    private String isSuccess = "";

    public QuestionOptionsAdapter(String topicType, String answer, String kszl, String kszt, List<CsKstmOption> options) {
        super(R.layout.cstudy_item_question_options, options);
        this.topicType = topicType;
        this.answer = answer;
        this.kszl = kszl;
        this.kszt = kszt;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsKstmOption item) {
        // Row text is the option number plus ". " and then the option body, e.g. "A. " followed by
        // its text.
        helper.setText(R.id.option, item.getXH() + ". ").setText(R.id.answer, item.getXX());

        TextView optionTv = (TextView) helper.getView(R.id.option);
        ImageView resultIv = (ImageView) helper.getView(R.id.result);


        if (topicType.equals("多选题")) {
            optionTv.setVisibility(View.VISIBLE);
            resultIv.setVisibility(View.GONE);
            if (item.isSelect()) {
                helper.setTextColor(R.id.option, JfResourceUtil.getColor(getContext(), R.color.common_primary_color))
                        .setTextColor(R.id.answer, JfResourceUtil.getColor(getContext(), R.color.common_primary_color));

                if ("ZS".equals(kszl) && "WCJ".equals(kszt)) {
                    //此状态下不显示正误
                    return;
                }


                // Every selected option takes the whole question's result, so with "NO" an option
                // the user rightly ticked also shows the error icon.
                if ("YES".equals(isSuccess)) {
                    helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.btn_green_pressed))
                            .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.btn_green_pressed));

                    optionTv.setVisibility(View.GONE);
                    resultIv.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.drawable.study_icon_success);

                } else if ("NO".equals(isSuccess)) {
                    helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.btn_logout_pressed))
                            .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.btn_logout_pressed));

                    optionTv.setVisibility(View.GONE);
                    resultIv.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.drawable.study_icon_error);
                }

            } else {
                // Unselected options in multiple choice are never marked, even when they belong to
                // the correct answer.
                helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.common_level2_base_color))
                        .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
            }

        } else {
            // Single-answer path: the selected option shows the result icon in place of its
            // number.
            if (item.isSelect()) {
                helper.setTextColor(R.id.option, JfResourceUtil.getColor(getContext(), R.color.common_primary_color))
                        .setTextColor(R.id.answer, JfResourceUtil.getColor(getContext(), R.color.common_primary_color));
                if (kszl.equals("ZS") && kszt.equals("WCJ")) {
                    //此状态下不显示正误
                    return;
                }

                optionTv.setVisibility(View.GONE);
                resultIv.setVisibility(View.VISIBLE);
                if ("YES".equals(isSuccess)) {
                    resultIv.setImageResource(R.drawable.study_icon_success);
                    helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.btn_green_pressed))
                            .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.btn_green_pressed));
                } else if ("NO".equals(isSuccess)) {
                    resultIv.setImageResource(R.drawable.study_icon_error);
                    helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.btn_logout_pressed))
                            .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.btn_logout_pressed));
                }
            } else {
                helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.common_level2_base_color))
                        .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.common_level2_base_color));
                // Checked after the base colour is set, so unselected rows still get that colour
                // in this status.
                if (kszl.equals("ZS") && kszt.equals("WCJ")) {
                    //此状态下不显示正误
                    return;
                }

                // Shows the number again, since an unselected row normally carries no mark.
                optionTv.setVisibility(View.VISIBLE);
                resultIv.setVisibility(View.GONE);

                // 答错时标出未选中的正确答案
                if ("NO".equals(isSuccess)
                        && item.getXH().equals(answer)) {
                    // Example: answer "B", user picks "A", isSuccess "NO": row A gets the error
                    // icon from the selected branch, row B gets the success icon and green colour
                    // here, and other rows keep their number.
                    optionTv.setVisibility(View.GONE);
                    resultIv.setVisibility(View.VISIBLE);
                    resultIv.setImageResource(R.drawable.study_icon_success);
                    helper.setTextColor(R.id.option, JfResourceUtil.getSkinColor(R.color.btn_green_pressed))
                            .setTextColor(R.id.answer, JfResourceUtil.getSkinColor(R.color.btn_green_pressed));
                }
            }

        }


    }

    public String getIsSuccess() {
        return isSuccess;
    }

    /**
     * Only stores the value; rows already bound keep their look until convert runs for them again.
     */
    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTopicType() {
        return topicType;
    }

    /**
     * Like setIsSuccess, affects only rows bound after the change.
     */
    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
