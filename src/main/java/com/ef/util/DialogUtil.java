/*
 * Static helpers that build and show alert dialogs, plus one that creates a dialog from a custom
 * layout. The three alert helpers each configure a builder and show the result at once. They
 * differ in which AlertDialog class they use, whether the dialog can be cancelled, and which
 * buttons it has. customDialogWithLayout instead returns a Dialog that is not yet shown and is
 * sized to the screen, so the caller must call show() on it.
 */
package com.ef.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.ef.mobilecomps.R;
import com.pf.utilcode.util.ScreenUtils;

public class DialogUtil {
    public static void showDialog(Context mContext,
                                  String title,
                                  String msg,
                                  String positiveChlidText, DialogInterface.OnClickListener positiveListener,
                                  String negativeChlidText, DialogInterface.OnClickListener negativeListener) {
       // Uses the AndroidX AlertDialog, so the context needs an AppCompat theme. show() both
       // creates and displays the dialog.
       AlertDialog.Builder builder=  new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setPositiveButton(positiveChlidText,positiveListener);
        builder.setNegativeButton(negativeChlidText,negativeListener);
        builder.setMessage(msg);
        builder.show();
    }
    public static void showDialogNoCancel(Context mContext,
                                          DialogInterface.OnClickListener listener,
                                          int titile, String msg, String chlidText) {
        android.app.AlertDialog.Builder ad = new android.app.AlertDialog.Builder(mContext);
        // With cancelling off, the back key and outside taps do nothing, so the positive button is
        // the only way to close it. The title here is a string resource id, not text.
        ad.setCancelable(false);
        ad.setMessage(msg);
        ad.setTitle(titile);
        ad.setPositiveButton(chlidText, listener);

        android.app.AlertDialog mdialog = ad.create();
        mdialog.show();
    }
    public static void showDialogWithCancle(Context mContext,
                                     DialogInterface.OnClickListener listener,
                                     String title, String msg, String positive,String negative) {
        android.app.AlertDialog.Builder ad = new android.app.AlertDialog.Builder(mContext);
        ad.setCancelable(true);
        ad.setMessage(msg);
        ad.setTitle(title);
        ad.setPositiveButton(positive, listener);
        // The negative button only dismisses the dialog; listener is wired to the positive button
        // alone.
        ad.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                dialog.dismiss();
            }
        });
        android.app.AlertDialog mdialog = ad.create();
        mdialog.show();
    }
    /**
     * <li>函数名：customDialogWithLayout
     * <li>功能：自定义布局文件的dialog
     */
    public static Dialog customDialogWithLayout(Context mContext,
                                                int layout_id,int gravity,boolean isFullScreenWidth){
        Dialog dialog = new Dialog(mContext, R.style.dialog_style);
        // Inflating with a null root drops the layout params of the layout's own root, so the
        // width set below decides the size.
        View inflate = LayoutInflater.from(mContext).inflate(layout_id, null);
        dialog.setCancelable(true);// dialog是否可取消
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // Pass -1 to keep the gravity from dialog_style; any value above -1 is applied as given.
        if (gravity>-1){// -1认为是无效值
            window.setGravity(gravity);
        }
        //设置弹窗宽度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (isFullScreenWidth){
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        }else {
            // A dialog that is not full width takes 80% of the screen width, truncated to an int:
            // a 1080 px screen gives 864 px.
            layoutParams.width=(int) (ScreenUtils.getScreenWidth()*0.8);
        }
        // Changes to the attributes take effect only after they are written back to the window.
        window.setAttributes(layoutParams);
        return dialog;
    }

}
