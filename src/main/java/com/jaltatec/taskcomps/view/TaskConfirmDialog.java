/*
 * Shows a bottom-style confirmation dialog before a batch approve or batch return of selected
 * documents. The type picks the warning text. Cancel closes the dialog, and confirm runs the
 * callback and then closes it. The dialog cannot be dismissed by the back key or an outside tap.
 */
package com.jaltatec.taskcomps.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaltatec.taskcomps.R;
import com.pf.utilcode.util.ActivityUtils;

public class TaskConfirmDialog extends Dialog {

    /**
     * The two type codes callers pass in. These fields are mutable statics, so they are compared
     * by value at construction time.
     */
    public static int CONFORM = 1;// 同意
    public static int BACK = 2; // 退回


    public TaskConfirmDialog(Context context, int themeResId, final int type,
            final CallBack callBack) {
        super(context,themeResId);

        // Views are inflated with the top activity's inflater rather than with the context passed
        // to the dialog.
        LayoutInflater inflater= ActivityUtils.getTopActivity().getLayoutInflater();
        View v=inflater.inflate(R.layout.view_dialog_task_confirm,null);
        TextView tvConform=v.findViewById(R.id.tv_confirm);
        TextView tvCancle=v.findViewById(R.id.tv_cancle);
        TextView tvTitle=v.findViewById(R.id.tv_title);
        TextView tvContent=v.findViewById(R.id.tv_content);

        // Any other type value leaves the content text as the layout defines it.
        if (CONFORM==type){
            tvContent.setText("此操作将批量同意所选单据，是否继续？");
        } else if (BACK==type){
            tvContent.setText("此操作将批量退回所选单据，是否继续？");
        }
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With a null callback, the confirm button has no listener, and only cancel can close the
        // dialog.
        if (callBack !=null) {
            tvConform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.confirm();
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
        // Back-key and outside-touch dismissal are off, so only the buttons close the dialog.
        setCancelable(false);

    }
    public interface  CallBack{
        void confirm();
    }
}
