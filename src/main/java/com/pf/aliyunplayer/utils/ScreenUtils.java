/*
 * Reads the display size in pixels through the application context's WindowManager, and tells
 * whether an x coordinate falls in the left or right half of the screen width.
 */
package com.pf.aliyunplayer.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Uses integer halving, so width 1081 splits at 540; a coordinate exactly at the split counts
     * as neither right nor left.
     */
    public static boolean isInRight(Context context, int widthPixels) {
        int width = getWidth(context);
        return widthPixels > width / 2;
    }
    public static boolean isInLeft(Context context, int widthPixels) {
        int width = getWidth(context);
        return widthPixels < width / 2;
    }
}
