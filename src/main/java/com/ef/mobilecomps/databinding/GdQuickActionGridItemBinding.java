/*
 * Binds a layout whose root is itself a TextView, so the binding has no child fields and bind only
 * checks and casts the given view.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.mobilecomps.R;

public final class GdQuickActionGridItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GdQuickActionGridItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GdQuickActionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdQuickActionGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gd_quick_action_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdQuickActionGridItemBinding bind(@NonNull View rootView) {
    // Checks null explicitly, since with no child lookup nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root to be a TextView; any other view class throws ClassCastException.
    return new GdQuickActionGridItemBinding((TextView) rootView);
  }
}
