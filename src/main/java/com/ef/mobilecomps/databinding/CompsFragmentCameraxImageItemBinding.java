/*
 * Binds the comps_fragment_camerax_image_item layout, a FrameLayout root with a close icon and a
 * RoundAngleImageView. bind finds both children by ID and returns a binding holding them, or
 * throws naming the first one missing.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.widget.RoundAngleImageView;

public final class CompsFragmentCameraxImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RoundAngleImageView, so the view under iv_icon must be of that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final RoundAngleImageView ivIcon;

  private CompsFragmentCameraxImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundAngleImageView ivIcon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsFragmentCameraxImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsFragmentCameraxImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. When attachToParent is true
    // the root is added afterwards, so the parent must be non-null.
    View root = inflater.inflate(R.layout.comps_fragment_camerax_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsFragmentCameraxImageItemBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is checked first, so if both IDs are absent the error reports iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new CompsFragmentCameraxImageItemBinding((FrameLayout) rootView, ivClose, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
