package com.ef.frame.title;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A title bar: back image and progress at the left, the title in the centre, and filter image,
 * progress and menu image at the right.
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
        leftImageView = new ImageView(context);
        addView(leftImageView, new LayoutParams(size, size));
        leftProgressBar = new ProgressBar(context);
        leftProgressBar.setVisibility(GONE);
        addView(leftProgressBar, new LayoutParams(size, size));
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        filterImageView = new ImageView(context);
        filterImageView.setVisibility(GONE);
        addView(filterImageView, new LayoutParams(size, size));
        rightProgressBar = new ProgressBar(context);
        rightProgressBar.setVisibility(GONE);
        addView(rightProgressBar, new LayoutParams(size, size));
        rightImageView = new ImageView(context);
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
