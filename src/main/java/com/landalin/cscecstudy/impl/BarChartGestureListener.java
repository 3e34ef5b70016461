/*
 * Keeps one or more MPAndroidChart charts panned and zoomed in step with a source chart. It can
 * also report when a drag reaches either end of the source chart's x range. Each gesture callback
 * first copies the source chart's touch matrix onto every destination chart through syncCharts,
 * then calls a matching empty hook that a subclass can override. Edge detection shares state
 * across callbacks: onChartGestureStart records the start x and clears canLoad, onChartGestureEnd
 * either reports an edge or arms canLoad, and onChartTranslate reports an edge only while canLoad
 * is armed.
 */
package com.landalin.cscecstudy.impl;

import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.pf.utilcode.util.LogUtils;

public class BarChartGestureListener implements OnChartGestureListener {

    /**
     * Charts whose touch matrix is overwritten from srcChart on every callback; an empty varargs
     * array is allowed and simply syncs nothing.
     */
    private Chart[] dstCharts;
    private BarLineChartBase srcChart;
    /**
     * Receives edge reports; it stays null with the first constructor, and every call is guarded
     * by a null check.
     */
    private OnEdgeListener edgeListener;
    /**
     * True only with the constructor that takes an edge listener; it gates the distance-based edge
     * check in onChartGestureEnd.
     */
    private boolean isLoadMore;
    //是否可以加载更多
    private boolean canLoad;
    /**
     * Raw screen x at gesture start, compared with the end position to measure the horizontal drag
     * in pixels.
     */
    private float startX;

    /**
     * Sync-only setup: isLoadMore is false and edgeListener stays null, so edge loading never
     * runs.
     */
    public BarChartGestureListener(BarLineChartBase srcChart, Chart... dstCharts) {
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
        this.isLoadMore = false;
    }



    public BarChartGestureListener(OnEdgeListener edgeListener, BarLineChartBase srcChart, Chart... dstCharts) {
        this.edgeListener = edgeListener;
        this.srcChart = srcChart;
        this.dstCharts = dstCharts;
        this.isLoadMore = true;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Clearing canLoad here stops an edge armed by an earlier gesture from being reported by
        // this gesture's translates before it ends.
        canLoad = false;
        startX = me.getRawX();
        syncCharts();
        chartGestureStart(me, lastPerformedGesture);
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        LogUtils.e("onChartGestureEnd");

        // Only a finished drag counts; a pinch or tap leaves canLoad false, as set at gesture
        // start.
        if (isLoadMore && lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
            LogUtils.e(Math.abs(me.getRawX() - startX));
            // The threshold is 400 raw pixels in either direction: a drag from x=100 to x=450 (350
            // px) is ignored, while one from 100 to 520 (420 px) is checked.
            if (Math.abs(me.getRawX() - startX) >= 400) {
                float lowestVisibleX = srcChart.getLowestVisibleX();
                float highestVisibleX = srcChart.getHighestVisibleX();
                // Exact float equality with the data minimum means the left end is in view,
                // reported with isFirstEdge true; when both ends are visible the left one wins.
                if (lowestVisibleX == srcChart.getXChartMin()) {
                    canLoad = false;
                    if (edgeListener != null)
                        edgeListener.edgeLoad(lowestVisibleX, true);
                } else if (highestVisibleX == srcChart.getXChartMax()) {
                    canLoad = false;
                    if (edgeListener != null)
                        edgeListener.edgeLoad(highestVisibleX, false);
                } else {

                    // A long drag ended mid-range, so arm canLoad and let a following translate
                    // report whichever edge it reaches.
                    canLoad = true;
                }
            }
        }

        syncCharts();
        chartGestureEnd(me, lastPerformedGesture);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        syncCharts();
        chartLongPressed(me);
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        syncCharts();
        chartDoubleTapped(me);
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        syncCharts();
        chartSingleTapped(me);
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        // Same edge test as at gesture end but with no distance check; canLoad is cleared on each
        // report, so one arming yields at most one edgeLoad.
        if (canLoad) {
            float lowestVisibleX = srcChart.getLowestVisibleX();
            float highestVisibleX = srcChart.getHighestVisibleX();
            if (lowestVisibleX == srcChart.getXChartMin()) {
                canLoad = false;
                if (edgeListener != null)
                    edgeListener.edgeLoad(lowestVisibleX, true);
            } else if (highestVisibleX == srcChart.getXChartMax()) {
                canLoad = false;
                if (edgeListener != null)
                    edgeListener.edgeLoad(highestVisibleX, false);
            }
        }

        syncCharts();
        chartTranslate(me, dX, dY);
    }

    /**
     * Copies all nine values of the source touch matrix into each destination's touch matrix, so
     * every index is overwritten and nothing of the destination's own pan or zoom survives. It
     * then refreshes that chart's viewport with invalidation so it redraws.
     */
    private void syncCharts() {
        Matrix srcMatrix;
        Matrix dstMatrix;
        // Both arrays are reused for every destination chart in the loop.
        float[] srcVals = new float[9];
        float[] dstVals = new float[9];


        srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();
        srcMatrix.getValues(srcVals);

        for (Chart mChart : dstCharts) {
            dstMatrix = mChart.getViewPortHandler().getMatrixTouch();
            dstMatrix.getValues(dstVals);

            dstVals[Matrix.MSCALE_X] = srcVals[Matrix.MSCALE_X];
            dstVals[Matrix.MSKEW_X] = srcVals[Matrix.MSKEW_X];
            dstVals[Matrix.MTRANS_X] = srcVals[Matrix.MTRANS_X];
            dstVals[Matrix.MSKEW_Y] = srcVals[Matrix.MSKEW_Y];
            dstVals[Matrix.MSCALE_Y] = srcVals[Matrix.MSCALE_Y];
            dstVals[Matrix.MTRANS_Y] = srcVals[Matrix.MTRANS_Y];
            dstVals[Matrix.MPERSP_0] = srcVals[Matrix.MPERSP_0];
            dstVals[Matrix.MPERSP_1] = srcVals[Matrix.MPERSP_1];
            dstVals[Matrix.MPERSP_2] = srcVals[Matrix.MPERSP_2];

            dstMatrix.setValues(dstVals);
            mChart.getViewPortHandler().refresh(dstMatrix, mChart, true);
        }

    }

    /**
     * Empty hooks that run after the charts are synced; override them in a subclass to react with
     * the charts already aligned.
     */
    public void chartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    public void chartTranslate(MotionEvent me, float dX, float dY) {

    }


    public void chartSingleTapped(MotionEvent me) {

    }


    public void chartLongPressed(MotionEvent me) {

    }


    public void chartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }


    public void chartDoubleTapped(MotionEvent me) {

    }

    /**
     * xVisable is the lowest or highest visible x at the reached edge, and isFirstEdge is true for
     * the minimum (left) end.
     */
    public interface OnEdgeListener {
        void edgeLoad(float xVisable, boolean isFirstEdge);
    }
}
