package com.ef.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A screen's title bar that reports clicks on its parts to one listener, by action.
 */
public class BaseTitleBar extends RelativeLayout {

    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    protected OnTitleBarListener listener;

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action);
    }
}
