/*
 * GridView that measures itself at full content height, so that inside a scrolling parent it shows
 * every row instead of only the first.
 */
package com.ef.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 自定义GridView类,解决ScrollView中包含GridView只显示第一行
 *
 */
public class EFExpandedGridView extends GridView {
    public EFExpandedGridView(Context context) {
        super(context);
    }

    public EFExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpac, int heightMeasureSpac) {

        // AT_MOST with a very large size lets the grid report the height of all its rows. The
        // value is shifted right by 2 because MeasureSpec keeps the mode in the top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpac, expandSpec);
    }
}
