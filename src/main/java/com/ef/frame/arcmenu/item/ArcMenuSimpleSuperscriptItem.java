/*
 * A RelativeLayout-based arc menu item that keeps a superscript count. Subclasses implement adding
 * to, reading and clearing the count. The base class only stores the listener, which subclasses
 * may notify when the count changes.
 */
package com.ef.frame.arcmenu.item;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class ArcMenuSimpleSuperscriptItem extends RelativeLayout {
    /**
     * Null until setArcMenuSuperscriptItemListener is called, so subclasses must check it before
     * notifying.
     */
    protected ArcMenuSuperscriptItemListener arcMenuSuperscriptItemListener ;


    public ArcMenuSimpleSuperscriptItem(Context context) {
        super(context);
    }

    public ArcMenuSuperscriptItemListener getArcMenuSuperscriptItemListener() {
        return arcMenuSuperscriptItemListener;
    }

    /**
     * 设置显示红点数量的监听器
     */
    public void setArcMenuSuperscriptItemListener(ArcMenuSuperscriptItemListener arcMenuSuperscriptItemListener) {
        this.arcMenuSuperscriptItemListener = arcMenuSuperscriptItemListener;
    }


    /** Adds number (negative to take away) to the superscript count. */
    public abstract void superscriptAddNumber(int number);

    public abstract int getSuperscriptNumber();

    public abstract void clearSuperscriptNumber();
}
