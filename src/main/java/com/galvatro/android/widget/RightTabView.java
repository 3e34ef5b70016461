/*
 * Supplies TabView with a corner-radius array holding zero in the first and last pairs and r in
 * the middle four, the reverse of LeftTabView.
 */
package com.galvatro.android.widget;

import android.content.Context;

public class RightTabView extends TabView {
    public RightTabView(Context context, int textColor) {
        super(context, textColor);
    }

    @Override
    protected float[] getCornerRadii(int r) {
        return new float[]{0, 0, r, r, r, r, 0, 0};
    }
}
