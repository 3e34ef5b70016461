package com.ef.utils;

import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list dividers.
 */
public class ItemDecorationUtils {

    /**
     * A 1 px divider in the common line colour between the rows of the list, for the
     * orientation (DividerItemDecoration.VERTICAL or HORIZONTAL).
     */
    public static DividerItemDecoration getDividerItemDecoration(RecyclerView recyclerView, int orientation) {
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), orientation);
        GradientDrawable line = new GradientDrawable();
        line.setColor(JfResourceUtil.getSkinColor(R.color.common_line_color));
        line.setSize(1, 1);
        decoration.setDrawable(line);
        return decoration;
    }
}
