package com.cydevio.security.sdk.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
 * A ring that empties over a code's window: startAnimator(total, elapsed) runs the remaining
 * seconds, reporting each second left and the end.
 */
public class CircleProgress extends View {

    public interface OnprogressCallBack {
        void onEndListener();

        void onUpdateListener(int time);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float fraction = 1f;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void startAnimator(final int total, int elapsed, final OnprogressCallBack callBack) {
        stopAnimator();
        final int remaining = Math.max(total - elapsed, 0);
        animator = ValueAnimator.ofFloat(remaining, 0f);
        animator.setDuration(remaining * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int last = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float left = (float) animation.getAnimatedValue();
                fraction = total == 0 ? 0f : left / total;
                invalidate();
                int seconds = (int) Math.ceil(left);
                if (seconds != last) {
                    last = seconds;
                    if (callBack != null) {
                        callBack.onUpdateListener(seconds);
                    }
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && callBack != null) {
                    callBack.onEndListener();
                }
            }
        });
        animator.start();
    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = paint.getStrokeWidth();
        oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#2F7CF6"));
        canvas.drawArc(oval, -90, 360 * fraction, false, paint);
    }
}
