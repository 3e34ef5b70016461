package com.ef.chat.emoji.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A panel that sits where the soft keyboard would be. It watches the visible window height and
 * tells the subclass the keyboard height whenever it changes (0 when the keyboard is closed).
 */
public abstract class AutoHeightLayout extends RelativeLayout {
    private int keyboardHeight = -1;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int height = Math.max(0, getRootView().getHeight() - visible.bottom);
        if (height != keyboardHeight) {
            keyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
