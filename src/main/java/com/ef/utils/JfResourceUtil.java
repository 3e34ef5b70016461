package com.ef.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jaltatec.util.AppContext;

/**
 * Colours and drawables of the app's resources as the current theme gives them, and tinted
 * copies of drawables.
 */
public class JfResourceUtil {

    public static int getSkinColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getInstance(), colorRes);
    }

    public static ColorStateList getSkinColorStateList(int colorRes) {
        return ContextCompat.getColorStateList(AppContext.getInstance(), colorRes);
    }

    public static Drawable getSkinDrawable(int drawableRes) {
        return ContextCompat.getDrawable(AppContext.getInstance(), drawableRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The drawable drawableRes tinted with the colour colorRes.
     */
    public static Drawable getTintDrawable(Context context, int drawableRes, int colorRes) {
        return getTintDrawableByColorInt(context, ContextCompat.getDrawable(context, drawableRes),
                ContextCompat.getColor(context, colorRes));
    }

    /**
     * A copy of drawable tinted with the colour color (an ARGB value).
     */
    public static Drawable getTintDrawable(Context context, Drawable drawable, int color) {
        return getTintDrawableByColorInt(context, drawable, color);
    }

    public static Drawable getTintDrawableByColorInt(Context context, Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
