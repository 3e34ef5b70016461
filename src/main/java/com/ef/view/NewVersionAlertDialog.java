/*
 * Shows an update dialog built from an inflated layout inside a non-cancelable AlertDialog: a
 * header image, a title, an info text, a cancel view and a FlikerProgressBar. The constructor
 * reads the screen size first because init() uses mWidth to size the header image, and show()
 * later uses it to size the window. Clicks do nothing until setListener() attaches handlers. Those
 * handlers move currentStatus through idle (0), running (1) and paused (2) and report each step to
 * the UploadListener. dismiss() puts the bar back in the idle state.
 */
package com.ef.view;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ef.mobilemanager.R;

public class NewVersionAlertDialog {


    /**
     * Used in init() for the header image width and in setDialogSize() for the window width.
     */
    private static final float WIDTHFRACTION = 0.8f;//整个弹框相对于屏幕宽度的比例
    private static final float HEIGHTFRACTION = 1.0f;//整个弹框相对于屏幕高度的比例

    private TextView newVersionTitleTv;
    private TextView newVersionInforTv;
    private FlikerProgressBar round_flikerbar;//简陋的进度条

    private Activity mContext;
    private View newVersionContentView;
    private AlertDialog alertDialog;
    private View cancleIv;
    private View space;
    private boolean canPause = true;
    private boolean canCancle = true;
    /**
     * 0 means not started, 1 means running, 2 means paused. Only the progress bar click handler
     * and dismiss() change it.
     */
    private int currentStatus = 0;//当前进度条状态

    private int mWidth;//窗口宽度
    private int mHeight;//窗口高度
    UploadListener mL;//监听

    public NewVersionAlertDialog(Activity context) {
        this.mContext = context;
        getWindowWidthAndHeight();
        init();
    }

    /**
     * If the download has not started yet, the flag is only stored. The click that starts it
     * applies the flag, so the first click always stays possible.
     */
    public void setCanPause(boolean canPause) {
        this.canPause = canPause;

        if (currentStatus != 0) {
            round_flikerbar.setClickable(canPause);
        }
    }

    @Deprecated
    public void setCanCancle(boolean canCancle) {
        this.canCancle = canCancle;
        cancleIv.setVisibility(canCancle ? View.VISIBLE : View.GONE);
        space.setVisibility(canCancle?View.VISIBLE:View.GONE);
    }

    private void getWindowWidthAndHeight() {
        WindowManager windowManager = mContext.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
    }

    public View getCancleIv() {
        return cancleIv;
    }

    /**
     * A null listener returns before any click handler is attached. Each handler checks mL again
     * when it runs, so a later call to setListener replaces the target.
     */
    public void setListener(UploadListener l) {
        mL = l;
        if (mL == null) {
            return;
        }
        cancleIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mL != null) {
                    mL.onCancle();
                }
            }
        });

        round_flikerbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click moves the state one step: 0 to 1 calls onBegin, 1 to 2 calls onPause
                // and stops the bar, 2 to 1 starts the bar again and calls onResume.
                if (currentStatus == 0) {


                    if (mL != null) {
                        mL.onBegin();
                    }

                    // After the start click, the bar takes further clicks (pause and resume) only
                    // if canPause is set.
                    round_flikerbar.setClickable(canPause);
                    currentStatus = 1;
                } else if (currentStatus == 1) {

                    if (mL != null) {
                        mL.onPause();
                    }

                    round_flikerbar.setStop(true);
                    currentStatus = 2;
                } else if (currentStatus == 2) {

                    round_flikerbar.setStop(false);
                    if (mL != null) {
                        mL.onResume();
                    }

                    currentStatus = 1;
                }

            }
        });
    }

    public void setTextInfo(String info) {
        newVersionInforTv.setText(info);
    }

    public void setTitle(String title) {
        newVersionTitleTv.setText(title);

    }

    public FlikerProgressBar getProgressBar() {

        return round_flikerbar;
    }

    private void init() {
        newVersionContentView = LayoutInflater.from(mContext).inflate(R.layout.new_version_content, null);
        ImageView newVersionIv = newVersionContentView.findViewById(R.id.new_version_iv);
        newVersionInforTv = newVersionContentView.findViewById(R.id.new_versio_infor_tv);
        space = newVersionContentView.findViewById(R.id.space);
        cancleIv = newVersionContentView.findViewById(R.id.cancleIv);
        // canCancle is still its default of true here, so both views start visible until
        // setCanCancle changes them.
        cancleIv.setVisibility(canCancle?View.VISIBLE:View.GONE);
        space.setVisibility(canCancle?View.VISIBLE:View.GONE);

        newVersionTitleTv = newVersionContentView.findViewById(R.id.new_version_title);

        round_flikerbar = newVersionContentView.findViewById(R.id.round_flikerbar);

        // The image keeps an 84:33 ratio to the dialog width. For example, with a screen width of
        // 1080 the width is 864 and the height is 864 * 33 / 84 = 339.43, truncated to 339.
        int ivHeight = (int) (mWidth * WIDTHFRACTION * 33 / 84);
        newVersionIv.setLayoutParams(new FrameLayout.LayoutParams((int) (mWidth * WIDTHFRACTION), ivHeight));

        // setCancelable(false) stops the back key and outside touches from closing the dialog. It
        // closes only through dismiss().
        alertDialog = new AlertDialog.Builder(mContext).setCancelable(false).create();
        alertDialog.setView(newVersionContentView);
    }

    public void show() {
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_version_round_shape);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.new_version_scale_open);
        newVersionContentView.startAnimation(animation);
        // Runs after show() so the window's attributes override its default width: 80% of the
        // screen width, height wrapping the content, centred.
        setDialogSize(alertDialog, newVersionContentView);
    }

    public void dismiss() {

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.new_version_scale_close);
        newVersionContentView.startAnimation(animation);
        alertDialog.dismiss();

        // Resetting the bar, the state and the clickable flag lets the next show() start again
        // from the idle state.
        round_flikerbar.reset();
        currentStatus = 0;
        round_flikerbar.setClickable(true);
    }


    private void setDialogSize(AlertDialog mAlertDialog, View contentView) {
        Window dialogWindow = mAlertDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = (int) (mWidth * WIDTHFRACTION);
        params.gravity = Gravity.CENTER; //设置位置（这里为居中）

        mAlertDialog.getWindow().setAttributes(params);


    }

    /**
     * Forwards the value unchanged. Its range is whatever FlikerProgressBar accepts.
     */
    public void setProgress(float progress) {
        round_flikerbar.setProgress(progress);
    }

    public interface UploadListener {
        void onBegin();


        void onCancle();


        void onPause();


        void onResume();
    }
}
