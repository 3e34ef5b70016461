package com.ef.frame.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ef.mobilemanager.R;

/**
 * A title bar: back image and progress at the left, the title in the centre, and filter image,
 * progress and menu image at the right. The filter (筛选) shows once a screen gives it a handler.
 */
public class EFTitleView extends LinearLayout {

    private final ImageView leftImageView;
    private final ProgressBar leftProgressBar;
    private final TextView centerView;
    private final ImageView filterImageView;
    private final ProgressBar rightProgressBar;
    private final ImageView rightImageView;

    public EFTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int padding = size / 4;
        leftImageView = new ImageView(context);
        leftImageView.setImageResource(R.drawable.common_title_bar_back);
        leftImageView.setPadding(padding, padding, padding, padding);
        addView(leftImageView, new LayoutParams(size, size));
        leftProgressBar = new ProgressBar(context);
        leftProgressBar.setVisibility(GONE);
        addView(leftProgressBar, new LayoutParams(size, size));
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        centerView.setTextSize(17);
        centerView.setTextColor(0xFF333333);
        centerView.setMaxLines(1);
        centerView.setEllipsize(TextUtils.TruncateAt.END);
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        filterImageView = new ImageView(context) {
            @Override
            public void setOnClickListener(OnClickListener l) {
                super.setOnClickListener(l);
                setVisibility(l != null ? VISIBLE : GONE);
            }
        };
        filterImageView.setImageResource(R.drawable.ef_title_filter);
        filterImageView.setContentDescription("筛选");
        filterImageView.setPadding(padding, padding, padding, padding);
        filterImageView.setVisibility(GONE);
        addView(filterImageView, new LayoutParams(size, size));
        rightProgressBar = new ProgressBar(context);
        rightProgressBar.setVisibility(GONE);
        addView(rightProgressBar, new LayoutParams(size, size));
        rightImageView = new ImageView(context);
        rightImageView.setPadding(padding, padding, padding, padding);
        addView(rightImageView, new LayoutParams(size, size));
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public View getCenterView() {
        return centerView;
    }

    public ImageView getFilterImageView() {
        return filterImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void showLeftProgressBar() {
        leftProgressBar.setVisibility(VISIBLE);
    }

    public void dismissLeftProgressBar() {
        leftProgressBar.setVisibility(GONE);
    }

    public void showRightProgressBar() {
        rightProgressBar.setVisibility(VISIBLE);
    }

    public void dismissRightProgressBar() {
        rightProgressBar.setVisibility(GONE);
    }
}
