package com.ef.frame.tabbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Tab of TabBarImmediate. Its alpha is never faded, so the colour the bar sets with setTabColor
 * shows at once: tabSelectedColor on the selected tab, tabColor on the others.
 */
public class TabBarItemImmediate extends TabBarItemGradient {

    public TabBarItemImmediate(Context context, String text, Drawable drawable) {
        super(context, text, drawable);
    }
}
