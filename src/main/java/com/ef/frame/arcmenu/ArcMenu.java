package com.ef.frame.arcmenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The floating menu of an app account tab: a column of round items (e.g.
 * {@link com.ef.frame.arcmenu.item.ArcMenuSimpleSuperscriptItem}, which can show a count),
 * read back by position with getItem.
 */
public class ArcMenu extends LinearLayout {

    public ArcMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void addItem(View item, OnClickListener listener) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        item.setOnClickListener(listener);
        addView(item, new LayoutParams(size, size));
    }

    /** @return the item at position, or null */
    public View getItem(int position) {
        return getChildAt(position);
    }
}
