/*
 * Shows a wrap-content popup with an image loaded from the given Uri on a rounded, skin-colored
 * panel, and closes it on its own after a timeout. The constructor builds the view and then
 * schedules the timed close on a Handler. A tap on the panel passes the Uri to the registered
 * callback and closes the popup. dismiss drops every pending Handler task, so the timed close does
 * not fire after a manual close. The callback has to be set with setPromptClickListener before the
 * user can tap, because the click handler calls it directly.
 */
package com.ef.frame.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ef.imageloader.GlideImageLoader;
import com.ef.mobilemanager.R;
import com.ef.utils.JfResourceUtil;
import com.ef.utils.ShapeUtils;

/**
 * description ：快捷入口提示pupopWindow
 */
public class PromptPopupWindow extends PopupWindow {
    private PromptPopupWindowCallBack mClick;
    private Context mContext;
    private Uri mImgUri;
    /**
     * Created in the constructor on the calling thread's Looper. dismiss sets it to null, so a
     * second dismiss skips the cleanup.
     */
    private Handler mHandler = null;
    /**
     * Auto-close delay in seconds, multiplied by 1000 when posted; for example, 3 gives 3000 ms
     * and 0 closes on the next loop turn.
     */
    private int delayMill;

    public PromptPopupWindow(Context context,Uri imgUri,int mils) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        delayMill = mils;
        // Must exist before initPopupView runs, because setDismiss posts to it from there.
        mHandler = new Handler();
        mImgUri =imgUri;
        initPopupView();
    }

    private void initPopupView() {
        /* 获取加载popupWindow的布局文件 */
        View popupView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_window_image_show, null, false);
        // Measuring with UNSPECIFIED lets the content work out its natural size before the popup
        // is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        update();
        ImageView imgIv = (ImageView) popupView.findViewById(R.id.iv_popup_window);
        GlideImageLoader.getInstance().displayImage(mContext,imgIv, mImgUri);
        LinearLayout rootLayout = (LinearLayout) popupView.findViewById(R.id.rootLayout);
        // The cast below assumes ShapeUtils left a GradientDrawable as the background; its fill is
        // then replaced with the current skin color.
        ShapeUtils.setViewBg(rootLayout, com.ef.thirdpartycomps.R.color.common_fg_color,
                com.ef.thirdpartycomps.R.color.common_bg_color, 0.5f, 6);
        ((GradientDrawable) rootLayout.getBackground()).
                setColor(JfResourceUtil.getSkinColor(com.ef.thirdpartycomps.R.color.common_fg_color));
        setClick(rootLayout);
        setDismiss();

    }
    @Override
    public void dismiss() {
        super.dismiss();
        if (mHandler != null){
            // A null token removes every pending runnable on this Handler, including the timed
            // close.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
    private void setClick (LinearLayout layout){
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.fastLayoutClickListener(mImgUri);
                dismiss();
            }
        });
    }
    private void setDismiss(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },delayMill*1000);
    }

    public interface PromptPopupWindowCallBack{
        void fastLayoutClickListener (Uri imgUri);
    }

    public void setPromptClickListener(PromptPopupWindowCallBack mClick) {
        this.mClick = mClick;
    }

}
