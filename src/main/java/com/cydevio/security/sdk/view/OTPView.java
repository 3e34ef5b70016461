package com.cydevio.security.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the one-time code with its digits spaced apart.
 */
public class OTPView extends AppCompatTextView {

    public OTPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLetterSpacing(0.3f);
    }
}
