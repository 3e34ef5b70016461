package com.ef.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The recording progress bar of the movie recorder view: a horizontal progress bar. */
public class LQRRecordProgress extends ProgressBar {

    public LQRRecordProgress(Context context) {
        this(context, null);
    }

    public LQRRecordProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
