package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Takes the height of the status bar, so that content drawn under a transparent status bar
 * starts below it.
 */
public class StatusPlaceholderView extends View {

    public StatusPlaceholderView(Context context) {
        this(context, null);
    }

    public StatusPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
