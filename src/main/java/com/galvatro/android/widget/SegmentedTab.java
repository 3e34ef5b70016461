package com.galvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Tabs drawn as one segmented control (rounded at both ends) over a view pager: setupWithViewPager
 * makes the tabs, setup gives them their titles.
 */
public class SegmentedTab extends TabLayout {

    private final int tabColor;

    public SegmentedTab(Context context) {
        this(context, null);
    }

    public SegmentedTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabColor = context.getResources().getColor(R.color.segmented_tab_color);
        setSelectedTabIndicatorHeight(0);
    }

    /**
     * Gives tab i the title titles[i] on a segment of the control; tabs missing (no pager yet) are
     * added.
     */
    public void setup(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            Tab tab = i < getTabCount() ? getTabAt(i) : null;
            if (tab == null) {
                tab = newTab();
                addTab(tab);
            }
            com.galvatro.android.widget.TabView view;
            if (i == 0 && titles.size() > 1) {
                view = new LeftTabView(getContext(), tabColor);
            } else if (i == titles.size() - 1 && titles.size() > 1) {
                view = new RightTabView(getContext(), tabColor);
            } else {
                view = new com.galvatro.android.widget.TabView(getContext(), tabColor) {
                    @Override
                    protected float[] getCornerRadii(int r) {
                        return titles.size() == 1 ? new float[]{r, r, r, r, r, r, r, r} : new float[8];
                    }
                };
            }
            view.getTitleView().setText(titles.get(i));
            tab.setCustomView(view);
            View parent = (View) view.getParent();
            if (parent != null) {
                parent.setPadding(0, 0, 0, 0);
            }
            view.setSelected(tab.isSelected());
        }
    }

    public void hideAllDropDownArrow() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null && tab.getCustomView() instanceof com.galvatro.android.widget.TabView) {
                ((com.galvatro.android.widget.TabView) tab.getCustomView()).setArrowVisible(false);
            }
        }
    }

    public void showArrow(int position) {
        Tab tab = getTabAt(position);
        if (tab != null && tab.getCustomView() instanceof com.galvatro.android.widget.TabView) {
            ((com.galvatro.android.widget.TabView) tab.getCustomView()).setArrowVisible(true);
        }
    }
}
