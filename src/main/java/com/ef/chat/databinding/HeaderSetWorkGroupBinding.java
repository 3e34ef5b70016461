/*
 * Wraps the header_set_work_group layout and exposes no child views, only the LinearLayout root
 * returned by getRoot. inflate builds the tree and passes its root to bind.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class HeaderSetWorkGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderSetWorkGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSetWorkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSetWorkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_set_work_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSetWorkGroupBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child lookups; a root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderSetWorkGroupBinding((LinearLayout) rootView);
  }
}
