/*
 * Wraps the comps_item_all_app_content_layout view tree, whose root is a LinearLayout, with direct
 * fields for its two images and its title. Both inflate overloads inflate without attaching, add
 * the root to the parent only on request, and then pass it to bind. bind looks up each child by id
 * and either builds the holder or throws with the resource name of the first view it could not
 * find.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

@SuppressWarnings("unused")
public final class CompsItemAllAppContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOperationApp;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private CompsItemAllAppContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOperationApp, @NonNull ImageView ivPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOperationApp = ivOperationApp;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsItemAllAppContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsItemAllAppContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only lends layout params. Attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.comps_item_all_app_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsItemAllAppContentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out of the labeled block leaves id on the
    // missing view. For example, if only iv_pic is absent, the throw names R.id.iv_pic.
    missingId: {
      id = R.id.iv_operation_app;
      ImageView ivOperationApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationApp == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new CompsItemAllAppContentLayoutBinding((LinearLayout) rootView, ivOperationApp, ivPic,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
