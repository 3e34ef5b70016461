package com.ef.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Backgrounds drawn from code: a fill and an outline colour with rounded corners.
 */
public class ShapeUtils {

    private static float dp(View view, float value) {
        return value * view.getResources().getDisplayMetrics().density;
    }

    /**
     * A background of the fill colour fillColorRes with a strokeWidth dp outline of
     * strokeColorRes; corners: fully round ends when pill is set, else radius on every corner,
     * else the four corner radii (px, clockwise from the top left).
     */
    public static GradientDrawable getRoundDrawable(View view, int fillColorRes, int strokeColorRes, float strokeWidth,
                                                    int radius, int topLeft, int topRight, int bottomRight, int bottomLeft,
                                                    boolean pill) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(JfResourceUtil.getSkinColor(fillColorRes));
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(dp(view, strokeWidth)), JfResourceUtil.getSkinColor(strokeColorRes));
        }
        if (pill) {
            drawable.setCornerRadius(dp(view, 1000));
        } else if (radius > 0) {
            drawable.setCornerRadius(radius);
        } else {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
        }
        return drawable;
    }

    /**
     * Sets a background of fillColorRes with a strokeWidth dp outline of strokeColorRes and
     * radius dp corners.
     */
    public static void setViewBg(View view, int fillColorRes, int strokeColorRes, float strokeWidth, int radius) {
        view.setBackground(getRoundDrawable(view, fillColorRes, strokeColorRes, strokeWidth,
                Math.round(dp(view, radius)), 0, 0, 0, 0, false));
    }
}
