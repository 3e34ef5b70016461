/*
 * Shows a dialog for approving, returning or retrieving a document, with an editable opinion
 * field. The type shows only the matching action button and pre-fills the opinion and title. The
 * opinion is tracked in yj and passed to the chosen CallBack method. When complianceFlag is "1", a
 * pair of compliant and non-compliant check boxes is shown. Approval is then refused unless
 * "compliant" is checked, while return and retrieve are never checked.
 */
package com.jaltatec.taskcomps.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.utils.ResStringUtil;
import com.jaltatec.taskcomps.R;
import com.pf.utilcode.util.ActivityUtils;
import com.pf.utilcode.util.ToastUtils;

public class TaskPerformDialog extends Dialog {

    public static int CONFORM = 1;// 同意
    public static int BACK = 2; // 退回

    public static int RETAKE = 3; // 取回
    /**
     * The current opinion text. It is set by the type preset and kept in sync by the text watcher,
     * and it is what every callback receives.
     */
    String yj ="";

    private  boolean complianceShow = false;

    public TaskPerformDialog(Context context, int themeResId, final int type,
                             String complianceFlag, final CallBack callBack) {
        super(context,themeResId);

        // Only the exact string "1" turns the compliance choice on; null or any other value hides
        // it.
        if ("1".equals(complianceFlag)) {
            complianceShow = true;
        }



        LayoutInflater inflater= ActivityUtils.getTopActivity().getLayoutInflater();
        View v=inflater.inflate(R.layout.view_dialog_task_perform,null);
        TextView tvConform=v.findViewById(R.id.tv_confirm);
        TextView tvBack=v.findViewById(R.id.tv_tuihui);
        TextView tvRetake=v.findViewById(R.id.tv_quhui);
        TextView tvCancle=v.findViewById(R.id.tv_cancle);
        TextView tvTitle=v.findViewById(R.id.tv_title);

        EditText etYj=v.findViewById(R.id.et_yj);

        LinearLayout hegui_layout = v.findViewById(R.id.lv_hegui);
        //是否合规 提示

        final CheckBox hegui = v.findViewById(R.id.hegui);
        final CheckBox buhegui = v.findViewById(R.id.buhegui);
        if (!complianceShow) {
            hegui_layout.setVisibility(View.GONE);
        } else {
            // The two listeners keep the boxes exclusive. Checking one unchecks the other.
            // Unchecking one re-checks it if the other is not checked, so tapping an already
            // checked box leaves it checked.
            hegui.setOnCheckedChangeListener((buttonView,  isChecked) -> {
                if (isChecked){
                    //被选中
                    buhegui.setChecked(false);
                }else {
                    if (!buhegui.isChecked()) {
                        hegui.setChecked(true);
                    }
                }
            });
            // This mirrors the "compliant" listener above. Together the two listeners keep at most
            // one box checked, and once either is chosen exactly one stays checked.
            buhegui.setOnCheckedChangeListener((buttonView,  isChecked) -> {
                if (isChecked){
                    //被选中
                    hegui.setChecked(false);
                }else {
                    if (!hegui.isChecked()) {
                        buhegui.setChecked(true);
                    }
                }
            });
        }



        etYj.setHint(ResStringUtil.getString(R.string.task_details_yj_hint));

        etYj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps yj equal to the field's text after every edit, including the setText
                // presets below.
                yj = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each type shows only its own button, and pre-fills the field and title with that
        // action's default opinion. An unknown type changes none of these.
        if (CONFORM==type){
            tvConform.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvRetake.setVisibility(View.GONE);
            yj="同意";
            etYj.setText("同意");
            tvTitle.setText("同意");
        } else if (BACK==type){
            tvConform.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);
            tvRetake.setVisibility(View.GONE);
            yj="退回";
            etYj.setText("退回");
            tvTitle.setText("退回");
        }else if (RETAKE==type){
            tvConform.setVisibility(View.GONE);
            tvBack.setVisibility(View.GONE);
            tvRetake.setVisibility(View.VISIBLE);
            yj="取回";
            etYj.setText("取回");
            tvTitle.setText("取回");
        }
        // Moves the cursor to the end of the pre-filled text so the user can append to the
        // opinion.
        try {
            if (!TextUtils.isEmpty(etYj.getText().toString())) {
                etYj.setSelection(etYj.getText().toString().length()); //光标移动到最末端，方便编辑
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null callback, none of the action buttons get listeners; only cancel closes the
        // dialog.
        if (callBack !=null) {
            tvConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When compliance is shown and "compliant" is not checked, a toast is shown
                    // and the dialog stays open without calling back.
                    if (complianceShow) {
                        boolean isHegui = hegui.isChecked();
                        if (!isHegui) {
                            ToastUtils.showShort("您判断此项业务不合规，不允许审批通过，请进行退回操作！");
                        } else {
                            callBack.confirm(yj);
                            dismiss();
                        }
                    } else {

                        callBack.confirm(yj);
                        dismiss();

                    }

                }
            });
            // Return and retrieve skip the compliance check, so a non-compliant choice can still
            // send the document back.
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.backBill(yj);
                    dismiss();
                }
            });
            tvRetake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.retake(yj);
                    dismiss();
                }
            });

        }

        setContentView(v);
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        // 设置透明背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the width and wraps its
        // height.
        dialogWindow.setLayout(-1,-2);
        dialogWindow.setAttributes(lp);
        // The back key and outside touches do not close the dialog; only cancel or a completed
        // action does.
        setCancelable(false);
    }

    /**
     * Each method receives the opinion text as it was when its button was tapped, and the dialog
     * closes right after the call.
     */
    public interface  CallBack{
        void confirm(String opinion);
        void backBill(String opinion);
        void retake(String opinion);

    }

}
