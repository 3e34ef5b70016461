package com.ef.ui.util;

import android.content.Context;

/**
 * Screen measures used by the chat message items to size their bubbles.
 */
public class DisplayUtil {

    /** Width of the device screen in pixels. */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
