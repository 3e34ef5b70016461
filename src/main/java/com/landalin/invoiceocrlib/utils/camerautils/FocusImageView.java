package com.landalin.invoiceocrlib.utils.camerautils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus ring of the camera: shown at the tapped point, green on success, red on failure,
 * hidden a moment later.
 */
public class FocusImageView extends AppCompatImageView {

    private static final int SIZE_DP = 72;
    private final GradientDrawable ring = new GradientDrawable();
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setShape(GradientDrawable.OVAL);
        setImageDrawable(ring);
        setVisibility(View.GONE);
    }

    public void startFocus(Point point) {
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = point.x - size / 2;
            ((ViewGroup.MarginLayoutParams) params).topMargin = point.y - size / 2;
            params.width = size;
            params.height = size;
            setLayoutParams(params);
        }
        ring.setStroke(3, Color.WHITE);
        removeCallbacks(hide);
        setVisibility(View.VISIBLE);
        postDelayed(hide, 3500);
    }

    public void onFocusSuccess() {
        ring.setStroke(3, Color.GREEN);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }

    public void onFocusFailed() {
        ring.setStroke(3, Color.RED);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
