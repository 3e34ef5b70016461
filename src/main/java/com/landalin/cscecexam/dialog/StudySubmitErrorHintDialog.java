/*
 * Shows a dialog that asks the user to describe an error and hands the typed text to a caller.
 * Views are looked up in onCreate, which runs on first show, so the getters return null before
 * that. onClick then routes the left and right buttons to the listener given by
 * setOnClickListener.
 */
package com.landalin.cscecexam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jaltatec.util.StringUtil;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ToastUtils;

/**
 * 描述 : 提交错误提示Dialog
 */
public class StudySubmitErrorHintDialog extends Dialog implements View.OnClickListener {

    private CardView mLayout;
    private TextView mDialogTitle;
    private EditText mDialogText;
    private Button mLeft;
    private Button mRight;
    private View mDivide;

    private OnDialogClickListener mOnDialogClickListener;

    public StudySubmitErrorHintDialog(Context context) {
        super(context, R.style.common_dialog_default);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉Dialog标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.study_dialog_submit_error_hint);
        // 获取控件
        mLayout = findViewById(R.id.root_view);
        mDialogTitle = findViewById(R.id.title);
        mDialogText = findViewById(R.id.error_context);
        mLeft = findViewById(R.id.left);
        mRight = findViewById(R.id.right);
        mDivide = findViewById(R.id.divide);
        // 获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The card width becomes 80 percent of the display width in pixels, truncated: a 1080 px
        // wide screen gives 864.
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        // 设置dialog的宽度是屏幕的80%
        params.width = (int) (dm.widthPixels * 0.8);
        // 控件单击事件监听器
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The text is read before any branch, so either button receives what was typed at the
        // moment of the tap.
        String text = mDialogText.getText().toString();
        int id = view.getId();
        // With no listener, either button only closes the dialog.
        if (null == mOnDialogClickListener) {
            dismiss();
            return;
        }
        if (id == R.id.left) {
            // The left button passes the text whether or not it is empty and always dismisses.
            mOnDialogClickListener.left(StudySubmitErrorHintDialog.this, text);
            dismiss();
        } else if (id == R.id.right) {
            // The right button needs text: when StringUtil.isEmpty reports it empty, the dialog
            // stays open and a toast asks for a description.
            if (!StringUtil.isEmpty(text)) {
                mOnDialogClickListener.right(StudySubmitErrorHintDialog.this, text);
                dismiss();
            } else {
                ToastUtils.showShort("请描述您遇到的错误");
            }
        }
    }

    /**
     * Can be set before or after show, since the listener is read only at click time.
     */
    public void setOnClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public TextView getDialogTitle() {
        return mDialogTitle;
    }

    /**
     * Returns the EditText typed as a TextView, so callers can prefill or clear the input.
     */
    public TextView getDialogText() {
        return mDialogText;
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
        void left(Dialog dialog, String text);

        void right(Dialog dialog, String text);
    }
}
