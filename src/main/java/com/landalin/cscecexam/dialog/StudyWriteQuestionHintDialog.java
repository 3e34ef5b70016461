/*
 * Shows a two-button prompt dialog with a title and no input field. onCreate, run on first show,
 * finds the views and sizes the card to 80 percent of the screen width. Each button then calls the
 * matching listener method with this dialog and dismisses, or only dismisses when no listener is
 * set.
 */
package com.landalin.cscecexam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.landalin.mobilestudy.R;

/**
 * 描述 : 填空题提示Dialog
 */
public class StudyWriteQuestionHintDialog extends Dialog implements View.OnClickListener {

    private CardView mLayout;
    private TextView mDialogTitle;
    private TextView mLeft;
    private TextView mRight;
    private View mDivide;

    private OnDialogClickListener mOnDialogClickListener;

    public StudyWriteQuestionHintDialog(Context context) {
        super(context, R.style.common_dialog_default);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉Dialog标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.study_dialog_writer_question_hint);
        // 获取控件
        mLayout = findViewById(R.id.root_view);
        mDialogTitle = findViewById(R.id.title);
        mLeft = findViewById(R.id.left);
        mRight = findViewById(R.id.right);
        mDivide = findViewById(R.id.divide);
        // 获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Same sizing as the error dialog: a 1080 px wide display gives a card 864 px wide.
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        // 设置dialog的宽度是屏幕的80%
        params.width = (int) (dm.widthPixels * 0.8);
        // 控件单击事件监听器
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (null == mOnDialogClickListener) {
            dismiss();
            return;
        }
        if (id == R.id.left) {
            // Both branches pass the same dialog instance; the outer-class form used on the right
            // is another way to write this.
            mOnDialogClickListener.left(this);
            dismiss();
        } else if (id == R.id.right) {
            mOnDialogClickListener.right(StudyWriteQuestionHintDialog.this);
            dismiss();
        }
    }

    /**
     * Can be set before or after show, since the listener is read only at click time.
     */
    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * These getters return null until onCreate has run, so callers that set title or button text
     * must do so after show.
     */
    public TextView getDialogTitle() {
        return mDialogTitle;
    }

    public TextView getLeft() {
        return mLeft;
    }

    public TextView getRight() {
        return mRight;
    }

    public View getDivide() {
        return mDivide;
    }

    public interface OnDialogClickListener {
        void left(Dialog dialog);

        void right(Dialog dialog);
    }
}
