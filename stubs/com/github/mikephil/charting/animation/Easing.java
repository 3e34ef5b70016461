// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart, served only on
// JitPack): the easing curves the chart animations take.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;
}
