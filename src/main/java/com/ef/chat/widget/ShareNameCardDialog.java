/*
 * Shows a dialog for sharing a name card, with a title, a content line, a user name, an info line
 * and an avatar loaded from a URL. Its cancel and send actions are reported through
 * OnEnterClick.buttonClick(boolean). The constructor records the display width and inflates and
 * wires everything in init(), so the setters and showAvatar() can be used before show(). show()
 * opens the dialog, makes its background transparent and centers the window at 80 percent of the
 * recorded width. Each action dismisses the dialog before reporting false for cancel or true for
 * send.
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
import com.ef.chat.utils.LXGlideImageLoader;
import com.ef.widget.RoundImageView;

public class ShareNameCardDialog {
    private Activity mContext;
    private AlertDialog alertDialog;
    private View rootView;
    private OnEnterClick onEnterClick;
    private int mWidth;
    private int mHeight;
    private final static float WIDTHFRACTION = 0.8f;
    private TextView title;
    private TextView tvCancel;
    private TextView tvContent;
    private TextView tvSend;
    private RoundImageView ivAvatar;
    private TextView tvUserName;
    private TextView tvInfo;

    //获取moible的宽高
    private void getWindowWidthAndHeight() {
        // Read once, in the constructor; the width is not recomputed if the display later rotates.
        WindowManager wm = mContext.getWindowManager();
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
    }

    /**
     * Click must be non-null, because both action handlers call it without a check.
     */
    public ShareNameCardDialog(Activity context, OnEnterClick Click) {
        this.mContext = context;
        this.onEnterClick = Click;
        getWindowWidthAndHeight();
        init();
    }




    /**
     * 设置title
     */
    public void setTitle(String str) {
        this.title.setText(str);
    }

    /**
     * 设置content
     */
    public void setContent(String str) {
        this.tvContent.setText(str);
    }
    /**
     * 设置userName
     */
    public void setUserName(String str) {
        this.tvUserName.setText(str);
    }
    /**
     * 设置avatar
     */
    public void showAvatar(String url) {
        // Passes the activity, ivAvatar and the url to the shared LXGlideImageLoader instance,
        // which does the loading into the view.
        LXGlideImageLoader.getInstance().showUserAvatar(mContext, ivAvatar, url);
    }
    /**
     * 设置info
     */
    public void setInfo(String str) {
        this.tvInfo.setText(str);
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.wechatview_dialog_share_name_card, null);
        title = (TextView) rootView.findViewById(R.id.title);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
        tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
        ivAvatar = (RoundImageView) rootView.findViewById(R.id.iv_avatar);
        tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tvSend = (TextView) rootView.findViewById(R.id.tv_send);
        // Both actions close the dialog before the callback: cancel reports false, send reports
        // true.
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
        // Cancelable, so the back key can close the dialog without buttonClick being called.
        alertDialog = new AlertDialog.Builder(mContext)
                .setCancelable(true)
                .create();

        alertDialog.setView(rootView);
    }


    public void show() {
        alertDialog.show();
        // Applied after show() so the transparent background and the computed size are the last
        // settings on the window.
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
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.8) = 864 pixels, centered, with
        // the height following the content.
        params.width = (int) (mWidth * WIDTHFRACTION);
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
    }


    public interface OnEnterClick {
        void buttonClick(boolean isSend);
    }

}
