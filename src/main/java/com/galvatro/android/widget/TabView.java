package com.galvatro.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ef.view.EFTextView;

/**
 * One segment of a SegmentedTab: a title (and a drop-down arrow) on an outlined background that
 * fills with the tab colour when selected. Subclasses give the corners (left, middle, right).
 */
public abstract class TabView extends FrameLayout {

    private final TextView title;
    private final ImageView arrow;

    public TabView(Context context, int textColor) {
        super(context);
        int r = dp(4);
        float[] radii = getCornerRadii(r);
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadii(radii);
        normal.setStroke(dp(1), textColor);
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadii(radii);
        selected.setColor(textColor);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);
        setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        title = new EFTextView(context);
        title.setId(R.id.txtTitle);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, textColor}));
        content.addView(title);
        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.segmented_tab_arrow);
        arrow.setVisibility(GONE);
        content.addView(arrow);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, dp(30), Gravity.CENTER));
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * The corner radii (x/y pairs clockwise from the top left) for corner radius r.
     */
    protected abstract float[] getCornerRadii(int r);

    public TextView getTitleView() {
        return title;
    }

    public void setArrowVisible(boolean visible) {
        arrow.setVisibility(visible ? VISIBLE : GONE);
    }
}
