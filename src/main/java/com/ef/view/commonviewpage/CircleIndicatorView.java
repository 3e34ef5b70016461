package com.ef.view.commonviewpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under the common view pager (the layout's place for them).
 */
public class CircleIndicatorView extends View {

    public CircleIndicatorView(Context context) {
        super(context);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
