package com.ef.widget.skinview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's edit text, made by the skin inflater so that it follows the skin.
 */
public class JfSkinAppCompatEditText extends AppCompatEditText {

    public JfSkinAppCompatEditText(Context context) {
        super(context);
    }

    public JfSkinAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JfSkinAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
