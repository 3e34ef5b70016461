/*
 * Animates a DrawerLayout's main content, taken as the layout's first child, while a drawer
 * slides. It is meant to be called with each slide offset, from 0 when closed to 1 when open.
 */
package com.ef.frame.utils;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ef.utils.ViewHelper;

public class DrawerUtils {
    public static void changeDrawerLayoutContentView(DrawerLayout drawerLayout, View drawerView, float slideOffset){
        View drawerLayoutContent = drawerLayout.getChildAt(0);
        final float scale = 0.8f;
        float leftScale = 1 - scale;

        float offsetScale = 1 - slideOffset;
        // Goes linearly from 1 when closed to 0.8 when fully open. For example, offset 0.5 gives
        // 0.2 * 0.5 + 0.8 = 0.9.
        float scaleFactor = (leftScale * offsetScale + scale);

        //左侧抽屉：内容随抽屉平移；其他抽屉：内容平移并缩放
        if(drawerView.getTag().equals("LEFT")) {
            ViewHelper.setScaleX(drawerView, 1);
            ViewHelper.setScaleY(drawerView, 1);
            // Since 1 - offsetScale equals slideOffset, the drawer fades in from alpha 0.6 to 1.0,
            // and the content shifts right by the drawer's width times the offset.
            ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - offsetScale));
            ViewHelper.setTranslationX(drawerLayoutContent, drawerView.getMeasuredWidth() * (1 - offsetScale));
            ViewHelper.setPivotX(drawerLayoutContent, 0);
            ViewHelper.setPivotY(drawerLayoutContent, drawerLayoutContent.getMeasuredHeight() / 2);
            drawerLayoutContent.invalidate();
            // Scale is reset to 1 so content shrunk by the other branch does not stay shrunk.
            ViewHelper.setScaleX(drawerLayoutContent, 1);
            ViewHelper.setScaleY(drawerLayoutContent, 1);
        }else{
            // Content moves left by the drawer width times the offset. It shrinks about the
            // vertical middle of its right edge, reaching 80% when the drawer is fully open.
            ViewHelper.setTranslationX(drawerLayoutContent, -drawerView.getMeasuredWidth() *  slideOffset);
            ViewHelper.setPivotX(drawerLayoutContent, drawerLayoutContent.getMeasuredWidth());
            ViewHelper.setPivotY(drawerLayoutContent, drawerLayoutContent.getMeasuredHeight() / 2);
            drawerLayoutContent.invalidate();
            ViewHelper.setScaleX(drawerLayoutContent, scaleFactor);
            ViewHelper.setScaleY(drawerLayoutContent, scaleFactor);
        }
    }
}
