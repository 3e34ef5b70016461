/*
 * Abstract base for style helpers: it keeps the context, attribute set and resources, and resolves
 * resource ids to pixel sizes, colors and drawables.
 */
package com.ef.chat.input;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public abstract class Style {
    protected Context mContext;
    protected AttributeSet attrs;
    protected Resources resources;

    protected Style(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.attrs = attrs;
        resources = context.getResources();
    }

    protected final int getDimension(int id) {
        // getDimensionPixelSize rounds to whole pixels and returns at least 1 for a nonzero
        // dimension.
        return resources.getDimensionPixelSize(id);
    }

    protected final int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    protected final Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    protected final Drawable getVectorDrawable(int id) {
        // Resolves without a theme, unlike getDrawable, which goes through ContextCompat.
        return resources.getDrawable(id);
    }
}
