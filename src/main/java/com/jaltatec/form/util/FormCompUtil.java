package com.jaltatec.form.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jaltatec.form.comp.IUIComponent;
import com.jaltatec.frame.ViewSize;

/**
 * Layout rules shared by the form components.
 */
public class FormCompUtil {

    private FormCompUtil() {
    }

    /**
     * Sizes comp from its parent: a percentage of the parent's size (int division), falling back
     * to the fixed width or height where the percentage gives 0. The margins are the parent's gap.
     */
    public static void setLayoutSize(IUIComponent comp) {
        IUIComponent parent = comp.getParentComp();
        if (parent == null && comp instanceof View && ((View) comp).getParent() instanceof IUIComponent) {
            parent = (IUIComponent) ((View) comp).getParent();
        }
        int newWidth = 0;
        int newHeight = 0;
        int gap = 0;
        if (parent != null && parent.getViewSize() != null) {
            newWidth = parent.getViewSize().getWidth() * comp.getPercentWidth() / 100;
            newHeight = parent.getViewSize().getHeight() * comp.getPercentHeight() / 100;
            gap = parent.getGap();
        }
        if (newWidth == 0) {
            newWidth = comp.getCompWidth();
        }
        if (newHeight == 0) {
            newHeight = comp.getCompHeight();
        }
        if (comp.getViewSize() == null) {
            comp.setViewSize(new ViewSize(newWidth, newHeight));
        } else {
            comp.getViewSize().setWidth(newWidth);
            comp.getViewSize().setHeight(newHeight);
        }
        if (comp instanceof View) {
            int w = newWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : newWidth;
            int h = newHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : newHeight;
            // a form container (a ScrollView) holds its one child with a frame's params
            ViewGroup.MarginLayoutParams lp = ((View) comp).getParent() instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(w, h) : new LinearLayout.LayoutParams(w, h);
            lp.rightMargin = gap;
            lp.bottomMargin = gap;
            ((View) comp).setLayoutParams(lp);
        }
    }

    /**
     * Gravity of the alignment names: horizontal "left", "right", else centre; vertical "top",
     * "middle", else bottom.
     */
    public static int getLayoutGravity(String horizontalAlign, String verticalAlign) {
        int gravity;
        if ("left".equals(horizontalAlign)) {
            gravity = Gravity.LEFT;
        } else if ("right".equals(horizontalAlign)) {
            gravity = Gravity.RIGHT;
        } else {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        if ("top".equals(verticalAlign)) {
            gravity |= Gravity.TOP;
        } else if ("middle".equals(verticalAlign)) {
            gravity |= Gravity.CENTER_VERTICAL;
        } else {
            gravity |= Gravity.BOTTOM;
        }
        return gravity;
    }
}
