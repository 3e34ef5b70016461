/*
 * Shows a centered alert dialog that displays a given password string and one confirm button. The
 * constructor records the display width and builds the dialog in init(), which puts the password
 * into its text view and wires the button. show() then opens the dialog, makes its background
 * transparent and sets the window to 80 percent of the recorded width. Pressing the button closes
 * the dialog first and only then calls OnEnterClick.onEnterClick(), so the callback runs with the
 * dialog already dismissed.
 */
package com.ef.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.R;

/**
 * @describe 系统弹窗dialog
 */

public class SecretMessagePasswordDialog {
    /**
     * Host activity, used for its window manager, for inflating the layout and as the owner of the
     * dialog.
     */
    private Activity mContext;
    private AlertDialog alertDialog;
    private View rootView;
    private OnEnterClick onEnterClick;
    private int mWidth;
    private int mHeight;
    private final static float WIDTHFRACTION = 0.80f;
    private TextView newVersionInforTv;
    private TextView title;
    private TextView tvPassword;
    private Button butEnter;
    private TextView tvTips;
    private String pwd;

    //获取moible的宽高
    private void getWindowWidthAndHeight() {
        // Reads the default display's pixel size once, at construction; a later rotation does not
        // update mWidth, so the dialog keeps the width computed then.
        WindowManager wm = mContext.getWindowManager();
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
    }

    /**
     * pwd is shown exactly as given. Click must be non-null, because the button handler calls it
     * without a check.
     */
    public SecretMessagePasswordDialog(Activity context,String pwd, OnEnterClick Click) {
        this.mContext = context;
        this.onEnterClick = Click;
        this.pwd = pwd;
        getWindowWidthAndHeight();
        init();
    }




    /**
     * 设置title
     */
    public void setTitle(String str) {
        this.title.setText(str);
    }


    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.wechatview_dialog_show_password, null);
        title = (TextView) rootView.findViewById(R.id.title);
        tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
        tvPassword = (TextView) rootView.findViewById(R.id.tv_password);
        butEnter = (Button) rootView.findViewById(R.id.but_enter);

        tvPassword.setText(pwd);
        butEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onEnterClick.onEnterClick();
            }
        });
        // Cancelable, so the back key can close the dialog without the listener being called;
        // callers cannot count on the callback for every close.
        alertDialog = new AlertDialog.Builder(mContext)
                .setCancelable(true)
                .create();

        alertDialog.setView(rootView);
    }


    public void show() {
        alertDialog.show();
        // Background and size are set after show() so they are applied last; the transparent
        // drawable replaces the default dialog background.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setDialogSize(alertDialog, rootView);
    }

    /**
     * Gives et focus and asks the input method to show the soft keyboard; a null et is ignored.
     * Nothing in this class calls it.
     */
    public void showKeyboard(EditText et) {
        if (et != null) {
            //设置可获得焦点
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            //请求获得焦点
            et.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) et.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et, 0);
        }
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    private void setDialogSize(AlertDialog dialog, View rootView) {
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.80) = 864 pixels; the cast drops
        // any fraction.
        params.width = (int) (mWidth * WIDTHFRACTION);
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

    }


    public interface OnEnterClick {
        void onEnterClick();
    }

}
