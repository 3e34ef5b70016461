/*
 * Turns a color string, either "#" hex or "r,g,b" decimal, into an Android color int, and returns
 * 0 for empty or unparseable input.
 */
package com.lb.webcore.ui;

import android.graphics.Color;
import android.text.TextUtils;

import com.pf.utilcode.util.LogUtils;

public class WebStatusBarHelper {

    /**
     * Example: "255,0,0" and "#FF0000" both give opaque red, while a bad string returns 0, which
     * callers cannot tell apart from transparent black.
     */
    public static int parseStringColor(String statusBarColor) {
        int color = 0;
        if (!TextUtils.isEmpty(statusBarColor)) {
            try {
                if (statusBarColor.startsWith("#"))
                    color = Color.parseColor(statusBarColor);
                else if (statusBarColor.contains(",")) {
                    String[] rgb = statusBarColor.split(",");
                    color = Color.rgb(Integer.valueOf(rgb[0]), Integer.valueOf(rgb[1]), Integer.valueOf(rgb[2]));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("颜色转换错误：" + statusBarColor);
            }
        }
        return color;
    }
}
