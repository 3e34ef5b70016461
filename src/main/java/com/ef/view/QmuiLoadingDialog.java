/*
 * Shows and hides a QMUI loading tip dialog tied to an Activity, either per instance or through
 * one static app-wide instance. Each showLoading call builds a fresh dialog from the shared
 * builder after dismissing any visible one, and shows it only while the Activity is neither
 * destroyed nor finishing. The static show and dismiss pair targets the top Activity and clears
 * the global reference once its dialog is dismissed.
 */
package com.ef.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ef.thirdpartycomps.R;
import com.ef.utils.ResStringUtil;
import com.pf.utilcode.util.ActivityUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class QmuiLoadingDialog {

    private QMUITipDialog qmuiTipDialog;

    private QMUITipDialog.Builder qmuiTipDialogBuilder;
    protected Activity context;
    protected boolean cancelable = true;
    protected String message;
    public QmuiLoadingDialog(Activity context) {
        this.context = context;
        qmuiTipDialogBuilder = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    }



    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void showLoading(String message) {
        // A null or empty message falls back to the common loading string.
        if (TextUtils.isEmpty(message)) {
            message = ResStringUtil.getString(R.string.common_text_loading);
        }
        if (qmuiTipDialog != null) {
            if (qmuiTipDialog.isShowing()) {
                qmuiTipDialog.dismiss();
            }
        }


        // The builder is reused, so each call overwrites the previous tip word.
        qmuiTipDialog = qmuiTipDialogBuilder.setTipWord(message).create();

        if(context != null){
            if(!context.isDestroyed() && !context.isFinishing()){
                qmuiTipDialog.show();
            }
        }
    }

    public void dismissLoading() {
        if (context != null && qmuiTipDialog != null) {
            if (qmuiTipDialog.isShowing()) {
                // Only a destroyed Activity blocks dismissal; unlike showLoading, a finishing one
                // still dismisses.
                if (!context.isDestroyed()) {
                    qmuiTipDialog.dismiss();
                }
            }
        }
    }

    public boolean isShowing() {
        if (qmuiTipDialog == null)
            return false;
        return qmuiTipDialog.isShowing();
    }

    public Dialog getDialog() {
        return qmuiTipDialog;
    }



    private static QmuiLoadingDialog globalLoadingDialog;

    public static void show(final String message) {
        dismiss();
        final QmuiLoadingDialog loadingDialog = new QmuiLoadingDialog(ActivityUtils.getTopActivity());
        globalLoadingDialog = loadingDialog;
        globalLoadingDialog.showLoading(message);
        // getDialog is non-null here because showLoading always creates the dialog, even when it
        // is not shown.
        globalLoadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The identity check stops an older dialog's dismissal from clearing a newer
                // global instance.
                if (globalLoadingDialog == loadingDialog) {
                    globalLoadingDialog = null;
                }
            }
        });
    }

    public static void dismiss() {
        // A global dialog that was never shown is not dismissed and stays referenced.
        if (globalLoadingDialog != null && globalLoadingDialog.isShowing()) {
            globalLoadingDialog.dismissLoading();
        }
    }
}
