/*
 * Asks the user for their password in a centered dialog and checks it against the password held in
 * EnvironmentVariable. init() inflates the layout, hides the error line and wires a debounced
 * forgot-password link that opens a reset screen by reflection. It also wires the confirm button
 * that validates the input. show() opens and sizes the window and, 300 ms later, focuses the field
 * and raises the keyboard. On a match, the typed text goes into the static CLEAR_PASSWORD,
 * isVerifyPwd becomes true, the dialog closes and passVerifySuccess receives the password; blank
 * or wrong input shows an error and shakes the layout.
 */
package com.ef.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.chat.R;
import com.ef.tbs.Md5Tool;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ResStringUtil;
import com.jaltatec.constant.EnvironmentVariable;
import com.pf.utilcode.util.ClickUtils;
import com.pf.utilcode.util.ReflectUtils;

public class SecretPassInputDialog {
    private Activity mContext;
    private AlertDialog alertDialog;
    private View rootView;
    private OnEnterClick onEnterClick;
    private int mWidth;
    private int mHeight;
    private static final float WIDTHFRACTION = 0.80f;
    private TextView newVersionInforTv;
    private TextView title;
    private Button butEnter;
    private TextView tips;
    private EditText editText;
    /**
     * Process-wide copy of the last password that passed the check. It is static, so it outlives
     * this dialog and is shared by all instances.
     */
    public static String CLEAR_PASSWORD = "";
    private TextView forgetPwdView;
    private TextView tvError;
    /**
     * Set to true on a successful check; nothing in this class sets it back to false.
     */
    public static boolean isVerifyPwd = false;

    //获取moible的宽高
    private void getWindowWidthAndHeight() {
        // Measured once, in the constructor; the width is not refreshed if the display later
        // changes orientation.
        WindowManager wm = mContext.getWindowManager();
        Display display = wm.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
    }

    public SecretPassInputDialog(Activity context, OnEnterClick Click) {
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


    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.secret_mesage_pass_input_dialog, null);
        title = (TextView) rootView.findViewById(R.id.title);
        tvError = (TextView) rootView.findViewById(R.id.tv_error);
        // INVISIBLE rather than GONE keeps the error line's space reserved, so showing an error
        // later does not shift the rest of the layout.
        tvError.setVisibility(View.INVISIBLE);
        butEnter = (Button) rootView.findViewById(R.id.but_enter);
        editText = (EditText) rootView.findViewById(R.id.et_password);
        editText.setTextColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_level2_base_color));
        forgetPwdView = (TextView) rootView.findViewById(R.id.tv_forgetpwd);
        tips = (TextView) rootView.findViewById(R.id.tips);

        // Debounced, so repeated taps in quick succession are dropped instead of each opening a
        // reset screen.
        ClickUtils.applySingleDebouncing(forgetPwdView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset screen is found by class name, and its method named start is invoked
                // with the activity, the account and true. This module therefore refers to it only
                // through a string.
                ReflectUtils reflectUtils = ReflectUtils.reflect("com.pf.openplanet.activity.ResetPasswordActivity");

                String account = EnvironmentVariable.getUserName();
                // The account is the user name, except when the APPID property equals this one
                // value, where the email is used instead. A missing APPID defaults to the empty
                // string and keeps the user name.
                if (EnvironmentVariable.getProperty("APPID", "").equals("Bitcomm")) {
                    account = EnvironmentVariable.getEmail();
                }
                reflectUtils.method("start", mContext, account, true);

            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the error text on every edit but leaves its visibility as it was, so the
                // line stays reserved but blank.
                tvError.setText("");

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        butEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pwd = editText.getText().toString();
                // Whitespace-only input counts as empty: it shows the not-empty message and shakes
                // with 5 cycles, and the password comparison is skipped.
                if (pwd.trim().equals("")) {

                    tvError.setText(ResStringUtil.getString(R.string.open_planet_asset_password_dialog_password_not_empty));
                    tvError.setVisibility(View.VISIBLE);
                    rootView.startAnimation(shakeAnimation(5));
                    return;
                }

                // Input is accepted if either its Md5Tool.hashKey value or the raw text equals the
                // stored password, so the check passes whether the stored value is in hashed or
                // plain form.
                if (!Md5Tool.hashKey(pwd).equals(com.jaltatec.constant.EnvironmentVariable.getPassword())
                        && !pwd.equals(com.jaltatec.constant.EnvironmentVariable.getPassword())) {
                    tvError.setText(ResStringUtil.getString(R.string.open_planet_asset_password_dialog_password_error));
                    rootView.startAnimation(shakeAnimation(4));
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    // Static state is updated before dismiss() and the callback, so code run by
                    // the callback already sees isVerifyPwd true and CLEAR_PASSWORD set.
                    CLEAR_PASSWORD = pwd;
                    isVerifyPwd = true;
                    dismiss();
                    // The listener is optional here; when it is null, the dialog only stores the
                    // password and closes.
                    if (onEnterClick!=null)
                        onEnterClick.passVerifySuccess(pwd);

                }


            }
        });


        alertDialog = new AlertDialog.Builder(mContext)
                .setCancelable(true)
                .create();

        alertDialog.setView(rootView);
    }


    public void show() {
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setDialogSize(alertDialog, rootView);
        // Delayed by 300 ms so the focus and keyboard request run after the dialog has had time to
        // appear on screen.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);

            }
        },300);

    }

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


    /**
     * Moves the view up to 10 pixels either side of its place; CycleInterpolator fits counts sine
     * cycles into the 100 ms duration. For example, counts 5 gives five swings of 20 ms each, and
     * counts 4 gives four of 25 ms.
     */
    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(100);
        return translateAnimation;
    }



    public TextView getTips() {
        return tips;
    }

    /**
     * Only replaces the stored reference: nothing adds a TextView passed here to the layout, so it
     * is not displayed by this dialog. Returns this for chaining.
     */
    public SecretPassInputDialog setTips(TextView tips) {
        this.tips = tips;
        return this;
    }

    private void setDialogSize(AlertDialog dialog, View rootView) {
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.80) = 864 pixels wide, with the
        // height following the content.
        params.width = (int) (mWidth * WIDTHFRACTION);
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

    }


    public interface OnEnterClick {
        void passVerifySuccess(String password);
    }

}
