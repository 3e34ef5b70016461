package com.ef.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A count badge (red dot with a number) shown over a corner of another view. The target is put
 * into a FrameLayout (or, when it is one, used as the frame) and the badge is laid over it.
 */
public class BadgeView extends AppCompatTextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;
    private int badgeColor = Color.parseColor("#CCFF0000");
    /** Set when the badge is laid over a target view (not placed by a layout file). */
    private boolean overlay;

    public BadgeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int padding = dp(5);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        horizontalMargin = verticalMargin = dp(5);
        applyBackground();
        setVisibility(GONE);
    }

    public BadgeView(Context context, View target) {
        this(context, (AttributeSet) null);
        if (target != null) {
            attachTo(target);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void attachTo(View target) {
        FrameLayout frame;
        if (target instanceof FrameLayout) {
            frame = (FrameLayout) target;
        } else {
            frame = new FrameLayout(getContext());
            ViewParent parent = target.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                int index = group.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                group.removeView(target);
                group.addView(frame, index, params);
            }
            frame.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        overlay = true;
        frame.addView(this);
        applyLayoutParams();
    }

    private void applyLayoutParams() {
        if (!overlay) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.START | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.END | Gravity.TOP;
                break;
        }
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        setLayoutParams(params);
    }

    private void applyBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(9));
        background.setColor(badgeColor);
        setBackground(background);
        setMinWidth(dp(9));
        setMinHeight(dp(9));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Hides the badge; there is no hide animation, so animate is not used. */
    public void hide(boolean animate) {
        hide();
    }

    public void setBadgePosition(int badgePosition) {
        this.badgePosition = badgePosition;
        applyLayoutParams();
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin);
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = dp(horizontal);
        verticalMargin = dp(vertical);
        applyLayoutParams();
    }

    public void setBadgeBackgroundColor(int color) {
        badgeColor = color;
        applyBackground();
    }
}
