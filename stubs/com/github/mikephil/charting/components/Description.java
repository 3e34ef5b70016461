// Stand-in for MPAndroidChart's Description (JitPack-only library): the chart's corner text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
