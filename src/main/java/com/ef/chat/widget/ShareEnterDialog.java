/*
 * Shows a two-button share confirmation dialog with a settable title and content, and reports the
 * choice through OnEnterClick.buttonClick(boolean). The constructor records the display width and
 * builds the dialog in init(). show() opens it, clears the background and sizes the window to 80
 * percent of that width. The cancel and send text views both dismiss the dialog first, then report
 * false or true respectively.
 */
package com.ef.chat.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.R;

public class ShareEnterDialog {
    private Activity mContext;
    private AlertDialog alertDialog;
    private View rootView;
    private OnEnterClick onEnterClick;
    private int mWidth;
    private int mHeight;
    private final static float WIDTHFRACTION = 0.80f;
    private TextView title;
    private TextView tvCancel;
    private TextView tvContent;
    private TextView tvSend;

    @Deprecated
    public void setCanCancle(boolean canCancel) {
        this.canCancel = canCancel;
    }

    private boolean canCancel = true;
    private int currentStatus = 0;


    //获取moible的宽高
    private void getWindowWidthAndHeight() {
        // Measured once, at construction; the stored width is reused by every later show().
        WindowManager wm = mContext.getWindowManager();
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
    }

    /**
     * Click must be non-null, because both button handlers call it without a check.
     */
    public ShareEnterDialog(Activity context, OnEnterClick Click) {
        this.mContext = context;
        this.onEnterClick = Click;
        getWindowWidthAndHeight();
        init();
    }




    /**
     * 设置title
     */
    public void setTitle(String str) {
        // Safe to call before show(), since the views are inflated in the constructor.
        this.title.setText(str);
    }

    /**
     * 设置content
     */
    public void setContent(String str) {
        this.tvContent.setText(str);
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.wechatview_dialog_share_enter, null);
        title = (TextView) rootView.findViewById(R.id.title);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);

        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvSend = (TextView) rootView.findViewById(R.id.tv_send);

        // Cancel reports false and send reports true; in both, dismiss() runs before the callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEnterClick.buttonClick(false);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEnterClick.buttonClick(true);
            }
        });

        // Cancelable, so the back key can close the dialog without buttonClick being called with
        // either value.
        alertDialog = new AlertDialog.Builder(mContext)
                .setCancelable(true)
                .create();

        alertDialog.setView(rootView);
    }


    public void show() {
        alertDialog.show();
        // Background and size are applied after show() so they are the last settings on the
        // window.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setDialogSize(alertDialog, rootView);
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    private void setDialogSize(AlertDialog dialog, View rootView) {
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 1440-pixel-wide display gives (int)(1440 * 0.80) = 1152 pixels; the height
        // follows the content.
        params.width = (int) (mWidth * WIDTHFRACTION);
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }


    public interface OnEnterClick {
        void buttonClick(boolean isSend);
    }

}
