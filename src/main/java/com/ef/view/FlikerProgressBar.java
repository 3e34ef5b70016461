package com.ef.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download button of the new-version dialog: a rounded bar that fills with the progress and
 * shows "下载" before the start, the percent while running, "暂停" when stopped and "完成" at
 * 100.
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean stop;

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        invalidate();
    }

    public boolean isStop() {
        return stop;
    }

    public void reset() {
        progress = 0;
        stop = false;
        invalidate();
    }

    String getText() {
        if (progress >= 100) {
            return "完成";
        }
        if (stop) {
            return "暂停";
        }
        return progress > 0 ? (int) progress + "%" : "下载";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE3F2FD);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * progress / 100f;
        paint.setColor(stop ? 0xFF9E9E9E : 0xFF1E88E5);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(progress >= 50 ? 0xFFFFFFFF : 0xFF1E88E5);
        canvas.drawText(getText(), getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
