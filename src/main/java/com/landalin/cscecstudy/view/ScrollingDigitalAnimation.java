package com.landalin.cscecstudy.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that counts up from 0 to the number it is given over the set duration. Text that is
 * not a whole number is shown as it is.
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {

    private long duration = 1000;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        final long target;
        try {
            target = Long.parseLong(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            setText(number);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setText(String.valueOf(Math.round(target * (float) a.getAnimatedValue()))));
        animator.start();
        setText(String.valueOf(target));
    }
}
