package com.ef.widget.skinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/**
 * The skin inflater for the app's own skinnable views: an EditText tag becomes a
 * JfSkinAppCompatEditText; other tags are left to the next inflater.
 */
public class SkinCustomViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("EditText".equals(name)) {
            return new JfSkinAppCompatEditText(context, attrs);
        }
        return null;
    }
}
