// Stand-in for MPAndroidChart's BarLineChartBase (JitPack-only library): a chart with a left and
// right y axis whose x range can be zoomed and panned through the view port's matrix.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase<T> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor;
    protected boolean mDrawBorders;
    protected int mBorderColor;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDoubleTapToZoomEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** The width the x range is drawn in, before zoom. */
    protected float contentWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - mExtraLeftOffset - mExtraRightOffset);
    }

    protected float contentLeft() {
        return getPaddingLeft() + mExtraLeftOffset;
    }

    /** Pixel x of an x value, after the view port's zoom and pan. */
    protected float pixelForX(float x) {
        float[] values = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(values);
        float range = getXChartMax() - getXChartMin();
        float fraction = range <= 0 ? 0.5f : (x - getXChartMin()) / range;
        return contentLeft() + values[Matrix.MTRANS_X] + fraction * contentWidth() * values[Matrix.MSCALE_X];
    }

    /** The x value at a pixel, the inverse of pixelForX. */
    protected float xForPixel(float px) {
        float[] values = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(values);
        float fraction = (px - contentLeft() - values[Matrix.MTRANS_X]) / (contentWidth() * values[Matrix.MSCALE_X]);
        return getXChartMin() + fraction * (getXChartMax() - getXChartMin());
    }

    public float getLowestVisibleX() {
        return Math.max(getXChartMin(), xForPixel(contentLeft()));
    }

    public float getHighestVisibleX() {
        return Math.min(getXChartMax(), xForPixel(contentLeft() + contentWidth()));
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }
}
