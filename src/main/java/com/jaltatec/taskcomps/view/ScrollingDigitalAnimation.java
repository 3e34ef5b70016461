package com.jaltatec.taskcomps.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that counts a number up (or down) from one value to another.
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {

    private long duration = 1000;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Counts from numberStart to numberEnd; text that is not a whole number is shown as it is. */
    public void setNumberString(String numberStart, String numberEnd) {
        int from;
        int to;
        try {
            from = Integer.parseInt(numberStart.trim());
            to = Integer.parseInt(numberEnd.trim());
        } catch (NumberFormatException e) {
            setText(numberEnd);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        setText(String.valueOf(from));
        animator.start();
    }
}
