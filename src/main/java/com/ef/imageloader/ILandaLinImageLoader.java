/*
 * Declares how callers show an image of any model type in an ImageView, scoped to a Context,
 * Fragment or Activity. Each scope has three overloads: the first takes only the model, the second
 * adds a placeholder id, and the third adds an error id after it.
 */
package com.ef.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

public interface ILandaLinImageLoader {

    /**
     * The Fragment and Activity overloads below take the same arguments in the same order as these
     * deprecated Context ones.
     */
    @Deprecated
    void displayImage(Context context, ImageView imageView, Object url);

    @Deprecated
    void displayImage(Context context, ImageView imageView, Object url, @DrawableRes int placeholderImageResId);

    @Deprecated
    void displayImage(Context context, ImageView imageView, Object url, @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId);

    void displayImage(Fragment fragment, ImageView imageView, Object url);

    void displayImage(Fragment fragment, ImageView imageView, Object url, int placeholderId);

    void displayImage(Fragment fragment, ImageView imageView, Object url, int placeholderId, int errorId);

    void displayImage(Activity activity, ImageView imageView, Object url);

    void displayImage(Activity activity, ImageView imageView, Object url, int placeholderId);

    void displayImage(Activity activity, ImageView imageView, Object url, int placeholderId, int errorId);

}
