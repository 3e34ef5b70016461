/*
 * A compact pull-to-refresh header for SmartRefreshLayout that shows only a 20 dp spinning
 * ProgressDrawable, centered in a row at least 30 dp high. Every constructor calls initView, so
 * the drawable exists before any callback touches it. The layout drives the header through the
 * RefreshHeader callbacks. The spinner starts when the animator starts or a pull begins, stops at
 * release-to-refresh and on finish, and runs again while refreshing.
 */
package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pf.utilcode.util.SizeUtils;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class JFChatRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView imageView;
    private ProgressDrawable progressDrawable;

    public JFChatRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public JFChatRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JFChatRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public JFChatRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        imageView = new ImageView(context);
        progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(0xff666666);
        imageView.setImageDrawable(progressDrawable);
        // Width and height are both 20 dp converted to pixels.
        addView(imageView,SizeUtils.dp2px(20),SizeUtils.dp2px(20));
        setMinimumHeight(SizeUtils.dp2px(30));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;//指定为平移,不能null
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int maxDragHeight) {
        // Called when the refresh animation begins; the spinner starts here as well as in
        // onStateChanged.
        progressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The spinner stops at once, before the header springs back.
        progressDrawable.stop();
        return 100;//延迟100毫秒之后再弹回
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // None and PullDownToRefresh start the spinner unconditionally. Refreshing starts it only
        // if it is stopped, and ReleaseToRefresh stops it only if it is running. Other states
        // leave it as it is. So the spinner turns during a pull, pauses once the pull passes the
        // release point, and turns again during the refresh.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                progressDrawable.start();
                break;
            case Refreshing:
                if (!progressDrawable.isRunning()) {
                    progressDrawable.start();
                }
                break;
            case ReleaseToRefresh:
                if (progressDrawable.isRunning()) {
                    progressDrawable.stop();
                }
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout that this header does not take part in horizontal
        // drags.
        return false;
    }

    /**
     * Not an override here; it always returns false and opens nothing.
     */
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {

        return false;
    }
    @Override
    public View getView() {
        // The header itself is the view the layout places.
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }


}
