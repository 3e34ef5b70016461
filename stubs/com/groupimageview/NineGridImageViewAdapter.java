/* Stand-in for com.groupimageview (a renamed NineGridImageView library, not served here). */
package com.groupimageview;

import android.content.Context;
import android.widget.ImageView;

/** Tells a NineGridImageView how to show one item of its data in an ImageView. */
public abstract class NineGridImageViewAdapter<T> {
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
