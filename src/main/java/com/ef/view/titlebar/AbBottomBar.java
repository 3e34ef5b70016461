package com.ef.view.titlebar;

import android.content.Context;
import android.widget.LinearLayout;

/** The bar under an {@link com.ef.activity.AbActivity}'s content that holds its bottom navigation. */
public class AbBottomBar extends LinearLayout {

    public AbBottomBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }
}
