/*
 * Supplies the shorter displayImage overloads by filling in zeros. Each three-argument form calls
 * its four-argument form with resErrorId 0, which in turn calls the five-argument form with a
 * final 0. The five-argument Context, Activity and Fragment versions are left to subclasses; the
 * Context overloads here are deprecated.
 */
package com.ef.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public abstract class AbstractImageLoader implements ILandaLinImageLoader {


    @Override
    @Deprecated
    public void displayImage(Context context, ImageView target, Object source) {
        // Worked example: displayImage(ctx, view, url) ends as displayImage(ctx, view, url, 0, 0)
        // after two hops.
        this.displayImage(context, target, source, 0);
    }

    @Override
    @Deprecated
    public void displayImage(Context context, ImageView target, Object source, int resErrorId) {
        this.displayImage(context, target, source, resErrorId, 0);
    }

    @Override
    public void displayImage(Activity activity, ImageView target, Object source) {
        this.displayImage(activity, target, source, 0);
    }

    @Override
    public void displayImage(Activity activity, ImageView target, Object source, int resErrorId) {
        this.displayImage(activity, target, source, resErrorId, 0);
    }

    @Override
    public void displayImage(Fragment fragment, ImageView target, Object source) {
        this.displayImage(fragment, target, source, 0);
    }

    @Override
    public void displayImage(Fragment fragment, ImageView target, Object source, int resErrorId) {
        this.displayImage(fragment, target, source, resErrorId, 0);
    }


}
