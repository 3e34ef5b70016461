/*
 * Debounces clicks: onIClick runs at most once per TIME_INTERVAL, and taps inside the window go to
 * onAgain, which does nothing unless overridden.
 */
package com.landalin.cscecstudy.utils;

import android.view.View;

public abstract class IClickListener implements View.OnClickListener {

    private long mLastClickTime = 0;
    public static final int TIME_INTERVAL = 1000;

    protected void onAgain(View v) {}

    protected abstract void onIClick(View v);

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - mLastClickTime >= TIME_INTERVAL) {
            onIClick(v);
            // Stamped after the handler returns and only on accepted clicks, so taps at 0, 500 and
            // 1200 ms run, divert and run.
            mLastClickTime = System.currentTimeMillis();
        } else {
            onAgain(v);
        }
    }
}
