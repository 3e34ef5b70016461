/*
 * Shows a full-width approval dialog for one of three actions (agree, return or retake), chosen by
 * the gravity argument. The constructor inflates the layout, shows only the matching action
 * button, fills the opinion box and title with a default word, and keeps the yj field in step with
 * the text box. An action button passes the current yj to the matching CallBack method and then
 * dismisses. Cancel only dismisses. Because the dialog is not cancelable, back presses and outside
 * touches do not close it.
 */
package com.landalin.cscecstudynews.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.ActivityUtils;

/**
 * description: 审批意见弹窗（同意、退回、取回）
 */
public class CStudyTaskPerformDialog extends Dialog {

    /**
     * Holds the opinion text sent to the callback; it changes on every edit of etYj, and it stays
     * empty if gravity matches none of the constants and the box is never edited.
     */
    String yj = "";
    /**
     * Values compared against the gravity argument; they are static but not final, so reassigning
     * them changes which branch matches.
     */
    public static int CONFORM = 1;
    public static int BACK = 2;
    public static int RETAKE = 3;

    /**
     * context：上下文
     * style：对话框主题
     * gravity：操作类型（CONFORM、BACK、RETAKE）
     * callBack：操作回调
     */
    public CStudyTaskPerformDialog(Context context, int style, int gravity, CallBack callBack) {
        super(context, style);
        //1、得到布局View
        View contentView = ActivityUtils.getTopActivity().getLayoutInflater().inflate(R.layout.cstydy_view_dialog_task_perform, null);

        Button tvConfirm = contentView.findViewById(R.id.tv_confirm);
        Button tvTuihui = contentView.findViewById(R.id.tv_tuihui);
        Button tvQuhui = contentView.findViewById(R.id.tv_quhui);
        Button tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        EditText etYj = contentView.findViewById(R.id.et_yj);
        etYj.setHint("请输入审批意见");
        etYj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, including the setText calls below, so yj always matches the
                // box.
                yj = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Only the branch matching gravity changes visibility; with any other value the buttons
        // keep their layout visibility and the box starts empty.
        if (CONFORM == gravity) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvTuihui.setVisibility(View.GONE);
            tvQuhui.setVisibility(View.GONE);
            yj = "同意";
            etYj.setText("同意");
            tvTitle.setText("同意");

        } else if (BACK == gravity) {
            tvConfirm.setVisibility(View.GONE);
            tvTuihui.setVisibility(View.VISIBLE);
            tvQuhui.setVisibility(View.GONE);
            yj = "退回";
            etYj.setText("退回");
            tvTitle.setText("退回");
        } else if (RETAKE == gravity) {
            tvConfirm.setVisibility(View.GONE);
            tvTuihui.setVisibility(View.GONE);
            tvQuhui.setVisibility(View.VISIBLE);
            yj = "取回";
            etYj.setText("取回");
            tvTitle.setText("取回");
        }

        // Moves the cursor after the prefilled word so typing appends to it; the empty check skips
        // this when no branch set any text.
        try {
            if (!TextUtils.isEmpty(etYj.getText().toString())) {
                etYj.setSelection(etYj.getText().toString().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no callback, the three action buttons get no click listener and only Cancel
        // responds.
        if (callBack != null) {
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends yj as it stands at the moment of the click, including any edits the
                    // user made.
                    callBack.confirm(yj);
                    dismiss();
                }
            });
            tvTuihui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.backBill(yj);
                    dismiss();
                }
            });
            tvQuhui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.retake(yj);
                    dismiss();
                }
            });
        }
        //2、设置布局
        setContentView(contentView);
        //3、设置宽高等属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 示例包含控件的条目与屏幕等宽
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
        // 设置点击非模块区域是否可以取消
        setCancelable(false);
    }

    // 暴露一个接口，用于处理同意、退回、取回后的业务逻辑
    public interface CallBack {
        void confirm(String yj);

        void backBill(String yj);

        void retake(String yj);
    }
}
