/*
 * Shows an answer card as a six-column grid of question states in a bottom sheet and lets the user
 * jump to a question. The Builder fills the list, a mode string and a click listener on one
 * fragment before it is shown. onAttach keeps the context, and onCreateDialog inflates the layout
 * and calls initView, which writes the count hint, sets up the grid and its spacing and binds the
 * adapter. Tapping a cell either reports the item's stored position to the listener and dismisses,
 * or shows a toast.
 */
package com.landalin.cscecexam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalin.cscecstudy.adapter.StudyAnswerCardDialogAdapter;
import com.landalin.cscecstudy.bean.QuestionStateBean;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ConvertUtils;
import com.pf.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 答题卡Dialog
 */
public class StudyAnswerCardDialog extends BottomSheetDialogFragment {

    private RecyclerView mList;
    private TextView mTvHint;
    private List<QuestionStateBean> mData;
    private OnDialogClickListener mOnDialogClickListener;
    private StudyAnswerCardDialogAdapter mAdapter;
    private String mKszl;
    /**
     * Set in onAttach, which runs before onCreateDialog, so it is ready when initView builds the
     * grid layout manager.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.study_dialog_answer_card, null);
        mList = (RecyclerView) view.findViewById(R.id.list);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
        dialog.setContentView(view);
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet))
                .setBackgroundResource(R.color.transparent);

        initView();
        return dialog;
    }

    private void initView() {

        // A null or empty list becomes a new empty list so the adapter always gets a non-null
        // list; the hint text is then left as the layout has it.
        if (null == mData || mData.isEmpty()) {
            mData = new ArrayList<>();
        } else {
            // Counts entries whose F_SFZQ is exactly the empty string, not null. With 10 items of
            // which 3 hold "" the hint reads 3/10.
            int count = 0;
            for (int i = 0; i < mData.size(); i++) {
                if ("".equals(mData.get(i).getF_SFZQ())) {
                    count++;
                }
            }
            mTvHint.setText(count + "/" + mData.size());
        }

        mList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spanCount = 6;
                // Only the first row gets a top gap: adapter positions 0 to 5 pass the check below
                // and position 6 does not. Every cell gets 10dp on the right and bottom.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                //右边隔开
                outRect.right = ConvertUtils.dp2px(10);
                //顶部隔开
                if (childAdapterPosition + 1 <= spanCount) {
                    outRect.top = ConvertUtils.dp2px(10);
                }
                //底部隔开
                outRect.bottom = ConvertUtils.dp2px(10);

            }
        });
        mAdapter = new StudyAnswerCardDialogAdapter(mData);
        mList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionStateBean item = mAdapter.getItem(position);
            // In mode ZS any cell navigates; otherwise only cells whose F_SFZQ is not the empty
            // string do. With no listener set, every tap ends in the toast.
            if ("ZS".equals(mKszl) && null != mOnDialogClickListener) {
                // The position stored in the bean is passed, not the grid position of the tapped
                // cell.
                mOnDialogClickListener.click(item.getPosition());
                dismiss();
                return;
            }
            if (!"".equals(item.getF_SFZQ()) && null != mOnDialogClickListener) {
                mOnDialogClickListener.click(item.getPosition());
                dismiss();
                return;
            }
            ToastUtils.showShort(R.string.study_answer_card_none);
        });
    }

    public interface OnDialogClickListener {
        void click(int point);
    }

    public static class Builder {
        private StudyAnswerCardDialog mDialogFragment = new StudyAnswerCardDialog();

        public Builder() {
        }

        public Builder setData(List<QuestionStateBean> data) {
            mDialogFragment.mData = data;
            return this;
        }

        public Builder setKszl(String kszl) {
            mDialogFragment.mKszl = kszl;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialogFragment.mOnDialogClickListener = onDialogClickListener;
            return this;
        }

        public StudyAnswerCardDialog builder() {
            return this.mDialogFragment;
        }
    }

}
