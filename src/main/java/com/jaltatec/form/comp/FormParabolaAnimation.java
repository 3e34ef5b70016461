package com.jaltatec.form.comp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dot that flies on a parabola from one view (the goods' cart button) to another (the cart
 * badge), drawn over the activity's content and removed at the end.
 */
public class FormParabolaAnimation {

    private static final int DOT_SIZE = 30;
    private int backgroundColor = Color.RED;

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void playParabolaAnimation(View from, View to) {
        if (from == null || to == null || !(from.getContext() instanceof Activity)) {
            return;
        }
        final ViewGroup root = (ViewGroup) ((Activity) from.getContext()).getWindow().getDecorView();
        int[] start = new int[2];
        int[] end = new int[2];
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        final float x0 = start[0] + from.getWidth() / 2f;
        final float y0 = start[1] + from.getHeight() / 2f;
        final float x1 = end[0] + to.getWidth() / 2f;
        final float y1 = end[1] + to.getHeight() / 2f;
        // the top of the arc lies above the higher of the two ends
        final float top = Math.min(y0, y1) - Math.abs(x1 - x0) / 2f;

        final View dot = new View(from.getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(backgroundColor);
        dot.setBackground(circle);
        root.addView(dot, new FrameLayout.LayoutParams(DOT_SIZE, DOT_SIZE));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            // quadratic Bezier through the arc's top
            float cx = (x0 + x1) / 2f;
            float x = (1 - t) * (1 - t) * x0 + 2 * t * (1 - t) * cx + t * t * x1;
            float y = (1 - t) * (1 - t) * y0 + 2 * t * (1 - t) * top + t * t * y1;
            dot.setX(x - DOT_SIZE / 2f);
            dot.setY(y - DOT_SIZE / 2f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(dot);
            }
        });
        animator.start();
    }
}
