/*
 * Wraps the comps_item_all_app_top_list layout, whose whole content is one ImageView serving as
 * both the root and ivMenuIcon. bind does no id lookup: it checks for null and casts the view it
 * is given.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.mobilecomps.R;

@SuppressWarnings("unused")
public final class CompsItemAllAppTopListBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  private CompsItemAllAppTopListBinding(@NonNull ImageView rootView, @NonNull ImageView ivMenuIcon) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsItemAllAppTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsItemAllAppTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.comps_item_all_app_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsItemAllAppTopListBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure this method reports by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and ivMenuIcon are the same object, so a change made through one shows on the other. A
    // root that is not an ImageView fails here with ClassCastException.
    ImageView ivMenuIcon = (ImageView) rootView;

    return new CompsItemAllAppTopListBinding((ImageView) rootView, ivMenuIcon);
  }
}
