// Stand-in for MPAndroidChart's BarChart (JitPack-only library): draws one bar per entry, the
// value labels and the x labels through their formatters, and on a tap selects the bar under the
// finger (telling the selection listener) or clears the selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private Highlight mHighlight;
    private float mXChartMin;
    private float mXChartMax;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null && mData.getEntryCount() > 0) {
            float halfBar = mData.getBarWidth() / 2f;
            mXChartMin = mData.getXMin() - halfBar;
            mXChartMax = mData.getXMax() + halfBar;
            mXAxis.calculate(mXChartMin, mXChartMax);
            mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
            mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        }
        mHighlight = null;
        invalidate();
    }

    @Override
    public float getXChartMin() {
        return mXChartMin;
    }

    @Override
    public float getXChartMax() {
        return mXChartMax;
    }

    @Override
    public void clear() {
        mHighlight = null;
        super.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * density * 1.5f : 0f;
        float top = getPaddingTop() + labelHeight;
        float bottom = getHeight() - getPaddingBottom();
        float yMin = mAxisLeft.mAxisMinimum;
        float yRange = Math.max(1e-6f, mAxisLeft.mAxisMaximum - yMin);
        float halfBar = mData.getBarWidth() / 2f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (BarEntry e : set.getValues()) {
                float barTop = bottom - (Math.min(e.getY(), mAxisLeft.mAxisMaximum) - yMin) / yRange * (bottom - top) * mPhaseY;
                mBarRect.set(pixelForX(e.getX() - halfBar), barTop, pixelForX(e.getX() + halfBar), bottom);
                boolean highlighted = set.isHighlightEnabled() && mHighlight != null
                        && mHighlight.getDataSetIndex() == s && mHighlight.getX() == e.getX();
                if (highlighted) {
                    mBarPaint.setColor(set.getHighLightColor());
                    mBarPaint.setAlpha(set.getHighLightAlpha());
                } else {
                    mBarPaint.setColor(set.getColor());
                }
                canvas.drawRect(mBarRect, mBarPaint);
                if (set.isDrawValuesEnabled()) {
                    ValueFormatter formatter = set.getValueFormatter();
                    String text = formatter != null ? formatter.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(set.getValueTextSize() * density);
                    canvas.drawText(text, mBarRect.centerX(), barTop - 2 * density, mTextPaint);
                }
                if (labelHeight > 0) {
                    ValueFormatter formatter = mXAxis.getValueFormatter();
                    String label = formatter != null ? formatter.getFormattedValue(e.getX()) : String.valueOf(e.getX());
                    mTextPaint.setColor(mXAxis.getTextColor());
                    mTextPaint.setTextSize(mXAxis.getTextSize() * density);
                    canvas.drawText(label, mBarRect.centerX(), getPaddingTop() + mXAxis.getTextSize() * density, mTextPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectAt(event.getX());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar at a pixel x, or clears the selection when there is none. */
    private void selectAt(float px) {
        if (mData == null) {
            return;
        }
        float x = xForPixel(px);
        float halfBar = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                if (Math.abs(e.getX() - x) <= halfBar) {
                    mHighlight = new Highlight(e.getX(), e.getY(), s);
                    invalidate();
                    if (mSelectionListener != null) {
                        mSelectionListener.onValueSelected(e, mHighlight);
                    }
                    return;
                }
            }
        }
        mHighlight = null;
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
    }
}
