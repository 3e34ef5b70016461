package com.landalin.cscecstudynews.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round reading-progress bar of the news details: an arc from 0 to the max value with a text in
 * the middle. An animated change runs for its share of the total duration (the whole bar takes
 * setTotalDuration ms); reaching the max value calls the finish listener.
 */
public class QMUIProgressBar extends View {

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    public interface ProgressFinishListener {
        void onFinishListener();
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxValue = 100;
    private int value;
    private int totalDuration = 1000;
    private ValueAnimator animator;
    private QMUIProgressBarTextGenerator textGenerator;
    private ProgressFinishListener finishListener;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(3 * density);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.parseColor("#1E6FFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#1E6FFF"));
        textPaint.setTextSize(12 * density);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        this.textGenerator = generator;
        invalidate();
    }

    public void setFinishListener(ProgressFinishListener listener) {
        this.finishListener = listener;
    }

    /**
     * Time in ms for the bar to run from 0 to the max value.
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = Math.max(1, maxValue);
        invalidate();
    }

    public int getProgress() {
        return value;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void setProgress(int progress, boolean animate) {
        final int target = Math.max(0, Math.min(maxValue, progress));
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            set(target);
            return;
        }
        animator = ValueAnimator.ofInt(value, target);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration((long) totalDuration * Math.abs(target - value) / maxValue);
        animator.addUpdateListener(a -> set((int) a.getAnimatedValue()));
        animator.start();
    }

    private void set(int newValue) {
        boolean finished = newValue >= maxValue && value < maxValue;
        value = newValue;
        invalidate();
        if (finished && finishListener != null) {
            finishListener.onFinishListener();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        canvas.drawArc(oval, -90, 360f * value / maxValue, false, progressPaint);
        if (textGenerator != null) {
            String text = textGenerator.generateText(this, value, maxValue);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
