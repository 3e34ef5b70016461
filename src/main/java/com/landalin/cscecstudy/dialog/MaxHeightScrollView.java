/*
 * Caps a ScrollView's height at a maxHeight value read from the MyScrollView styleable. When that
 * cap is positive, measurement replaces the parent's height spec with one that allows at most the
 * cap.
 */
package com.landalin.cscecstudy.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.landalin.mobilestudy.R;

public class MaxHeightScrollView extends ScrollView {

    private int mMaxHeight;

    /**
     * This constructor reads no attributes, so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        mMaxHeight = attributes.getLayoutDimension(R.styleable.MyScrollView_maxHeight, mMaxHeight);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A cap of 0 or a negative getLayoutDimension result such as match_parent or wrap_content
        // passes the parent's spec through unchanged; a cap of 300px becomes AT_MOST 300.
        int heightSpec =  mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
