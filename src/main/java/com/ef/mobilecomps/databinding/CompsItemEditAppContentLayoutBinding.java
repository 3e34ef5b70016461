/*
 * Wraps the comps_item_edit_app_content_layout tree, whose root is a ConstraintLayout, exposing an
 * operation icon, a picture and a title. inflate builds the tree without attaching, adds it to the
 * parent only when asked, and passes it to bind. bind resolves the three children by id in a fixed
 * order and either returns the holder or throws, naming the first id it could not find.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

@SuppressWarnings("unused")
public final class CompsItemEditAppContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOperationApp;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  private CompsItemEditAppContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOperationApp, @NonNull ImageView ivPic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOperationApp = ivOperationApp;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsItemEditAppContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsItemEditAppContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve; adding the root is left to addView, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.comps_item_edit_app_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsItemEditAppContentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The order of lookups decides which id is reported. If iv_operation_app and tv_title are both
    // absent, the block is left at the first check and id still holds R.id.iv_operation_app.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CompsItemEditAppContentLayoutBinding((ConstraintLayout) rootView, ivOperationApp,
          ivPic, tvTitle);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
