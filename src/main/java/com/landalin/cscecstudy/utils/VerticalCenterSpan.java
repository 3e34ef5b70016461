/*
 * Replaces a text range with the same characters drawn at its own pixel size and color, centered
 * vertically within the line. Width comes from measuring with the custom paint. The font metrics
 * are left untouched, so the line height still follows the surrounding text.
 */
package com.landalin.cscecstudy.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterSpan extends ReplacementSpan {

    private float fontSizePx;
    private int fontColor;

    public VerticalCenterSpan(float sizePx, int color) {
        fontSizePx = sizePx;
        fontColor = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);
        // 对 text 进行处理
        paint = getCustomTextPaint(paint);
        // 返回宽度
        return (int) paint.measureText(charSequence.toString());
    }


    /**
     * Copies the source paint so the span's size and color never leak into the paint used for the
     * rest of the text.
     */
    private Paint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        // 设置字体大小
        textPaint.setTextSize(fontSizePx);
        textPaint.setColor(fontColor);
        return textPaint;

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        paint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Shifts the baseline so the glyph center (y+descent+y+ascent)/2 meets the line center
        // (bottom+top)/2, using integer division. For example, y=40, ascent=-20, descent=5, top=0
        // and bottom=50 give 32 and 25, so the baseline becomes 33.
        canvas.drawText(charSequence.toString(), x, y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2), paint);
    }
}
