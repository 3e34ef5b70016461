/*
 * Supplies TabView with a corner-radius array holding r in the first and last pairs and zero in
 * the middle four entries.
 */
package com.galvatro.android.widget;

import android.content.Context;

public class LeftTabView extends TabView {
    public LeftTabView(Context context, int textColor) {
        super(context, textColor);
    }

    @Override
    public float[] getCornerRadii(int r) {
        return new float[]{r, r, 0, 0, 0, 0, r, r};
    }
}
