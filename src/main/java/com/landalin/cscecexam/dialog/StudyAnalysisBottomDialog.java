/*
 * Shows a question's analysis text in a bottom sheet. A Builder stores the CsKstm on a new
 * fragment. When the dialog is created, onCreateDialog inflates the layout, makes the sheet
 * container transparent, tints the title bar with a skin color and then fills the text from that
 * question. The close icon only dismisses.
 */
package com.landalin.cscecexam.dialog;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ef.utils.JfResourceUtil;
import com.ef.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalin.cscecexam.bean.CsKstm;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 试题解析底部弹窗
 */
public class StudyAnalysisBottomDialog extends BottomSheetDialogFragment {
    private TextView mDialogContent;
    private ConstraintLayout mTopBar;
    private ImageView mIvDialogCancel;
    private CsKstm mData;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.study_dialog_analysis_layout, null);
        mIvDialogCancel = (ImageView) view.findViewById(R.id.iv_dialog_cancel);
        mDialogContent = (TextView) view.findViewById(R.id.dialog_content);
        mTopBar = (ConstraintLayout) view.findViewById(R.id.topBar);
        // The content must be set first because the BottomSheetDialog wraps it in the
        // design_bottom_sheet container that is looked up next and given a transparent background.
        dialog.setContentView(view);
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet))
                .setBackgroundResource(R.color.transparent);

        mIvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The cast requires the skin drawable to be a GradientDrawable; setColor then replaces its
        // fill with common_bg_color.
        GradientDrawable gradientDrawable = (GradientDrawable) JfResourceUtil.getSkinDrawable(R.drawable.study_dialog_analysis_title);
        gradientDrawable.setColor(JfResourceUtil.getSkinColor(R.color.common_bg_color));
        mTopBar.setBackground(gradientDrawable);
        dealNoticeText();
        return dialog;
    }

    private void dealNoticeText() {
        // Without data from the Builder the text view keeps whatever the layout holds.
        if (null == mData) {
            return;
        }

        List<String> BOLD_STRINGS = new ArrayList<>();
        String[] boldWords = BOLD_STRINGS.toArray(new String[BOLD_STRINGS.size()]);
        // A null or blank F_JX shows the fixed text 暂无解析 instead. The bold word array is built
        // from an empty list, so it holds no words.
        SpannableString spannableString = Utils.matcherSearchText(
                JfResourceUtil.getSkinColor(R.color.common_navbar_bg_color),
                StringUtils.isTrimEmpty(mData.getF_JX()) ? "暂无解析" : mData.getF_JX(), boldWords); // 匹配字符串，并着色
        mDialogContent.setText(spannableString);
    }

    public static class Builder {
        private StudyAnalysisBottomDialog mDialogFragment = new StudyAnalysisBottomDialog();

        public Builder() {
        }

        /**
         * Must be called before the dialog is created, since dealNoticeText reads mData only once,
         * from onCreateDialog.
         */
        public Builder setData(CsKstm data) {
            mDialogFragment.mData = data;
            return this;
        }

        public BottomSheetDialogFragment builder() {
            return this.mDialogFragment;
        }
    }

}
