/*
 * Wraps the divider_below_title layout, whose root is a plain View with no child views to look up,
 * so the binding holds only that root.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class DividerBelowTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerBelowTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBelowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBelowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_below_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBelowTitleBinding bind(@NonNull View rootView) {
    // bind does no id lookups. Its only check is this explicit null test, which fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View is accepted without a cast, unlike the bindings whose root has a narrower type.
    return new DividerBelowTitleBinding(rootView);
  }
}
