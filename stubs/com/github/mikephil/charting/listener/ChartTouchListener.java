// Stand-in for MPAndroidChart's ChartTouchListener (JitPack-only library): only its gesture kinds.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG }
}
