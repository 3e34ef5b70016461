// Stand-in for MPAndroidChart's YAxis (JitPack-only library).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
