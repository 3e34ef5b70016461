package com.ef.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ef.view.CustomDialog;

/**
 * Update dialog with a progress bar: the note, a title, a download button and a cancel button,
 * built through CustomDialog.Builder. Button clicks and cancelling go to the OnDialogListener.
 */
public class ProgressDialogForUpdate {

    private final CustomDialog.Builder dialogBuild;
    private OnDialogListener onDialogListener;

    public ProgressDialogForUpdate(Context context, String content, String title,
                                   String positiveText, String negativeText) {
        dialogBuild = new CustomDialog.Builder(context);
        dialogBuild.setTitle(title).setMessage(content)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogListener != null) {
                            onDialogListener.dialogPositiveListener(dialog, which);
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onDialogListener != null) {
                            onDialogListener.dialogNegativeListener(dialog, which);
                        }
                    }
                });
        dialogBuild.create().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogListener != null) {
                    onDialogListener.dialogCancelListener();
                }
            }
        });
    }

    public void showDialog() {
        dialogBuild.getDialog().show();
    }

    public void dismiss() {
        dialogBuild.getDialog().dismiss();
    }

    public CustomDialog.Builder getDialogBuild() {
        return dialogBuild;
    }

    public TextView getPositiveView() {
        return dialogBuild.getPositiveButton();
    }

    public void updateProgress(int progress) {
        dialogBuild.setProgress(progress);
    }

    public void setOnDiaLogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        void dialogPositiveListener(DialogInterface dialog, int which);

        void dialogNegativeListener(DialogInterface dialog, int which);

        void dialogCancelListener();
    }
}
