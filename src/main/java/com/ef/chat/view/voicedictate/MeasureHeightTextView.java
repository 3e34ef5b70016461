/*
 * A TextView that replaces its measured height with an estimate of line count times line height,
 * keeping the width that super.onMeasure chose. The line count divides the text's drawn width by
 * the available width and adds one line per newline separator.
 */
package com.ef.chat.view.voicedictate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import skin.support.widget.SkinCompatRelativeLayout;

public class MeasureHeightTextView extends TextView {
    private Context context;
    public MeasureHeightTextView(Context context)
    {
        super(context);
        this.context=context;
    }

    public MeasureHeightTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context=context;
    }

    public MeasureHeightTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 重新計算控件的測量高度（最大行高 *行數）
        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        // Until a text layout exists, the height from super.onMeasure is kept.
        if (getLayout() != null)
        {
            // The estimate is rounded up to whole pixels and compound paddings are added, so top
            // and bottom drawables are included.
            int height = (int) Math.ceil(getMaxLineHeight(getText().toString(),measureMode)) + getCompoundPaddingTop()
                    + getCompoundPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    /**
     * @return 返回指定textview的行数最大高度
     */
    private float getMaxLineHeight(String text,int measureMode)
    {
        float viewWidth=getMeasuredWidth();
        float windowWidth = context.getResources().getDisplayMetrics().widthPixels;

        float paddingFather,paddingChild;
        // The parent must be a SkinCompatRelativeLayout or this cast throws; both of these
        // paddings are the parent's left and right paddings.
        paddingFather = ((SkinCompatRelativeLayout) getParent()).getPaddingLeft();
        paddingChild = ((SkinCompatRelativeLayout) getParent()).getPaddingRight();

        int i = 0;
        // Each newline adds one line: "a\nb\nc" splits into three parts and adds two.
        if(text.contains("\n")) {
            String[] strs = text.split("\n");
            i = strs.length - 1;
        }
        int lines;
        float actualLineheight;
        // In UNSPECIFIED mode the available width is the screen width minus this view's and the
        // parent's paddings; otherwise it is the measured width minus this view's own paddings.
        if(measureMode==View.MeasureSpec.UNSPECIFIED){
            // 得到控件的行数
            lines= (int) Math.ceil(getPaint().measureText(text)
                    /(windowWidth-getPaddingLeft()-paddingFather-paddingChild-getPaddingRight()))+i;
        }else {
            // 得到控件的行数
            lines= (int) Math.ceil(getPaint().measureText(text)
                    /(viewWidth-getPaddingLeft()-getPaddingRight()))+i;
        }
        // 设置了 android:lineSpacingExtra（行距）属性的情況下
        float lineSpacingExtra = getLineSpacingExtra();
        // 单行文字高度
        float lineHeight = getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent;

        // 实际最大高度
        actualLineheight = lineHeight * lines + lineSpacingExtra * lines;
        // Example: text 900 px wide over 400 px available gives ceil(2.25) = 3 lines, plus 1 for
        // one newline makes 4; with descent minus ascent of 40 and lineSpacingExtra of 8, the
        // result is 4 × 48 = 192.
        return actualLineheight;
    }
}
