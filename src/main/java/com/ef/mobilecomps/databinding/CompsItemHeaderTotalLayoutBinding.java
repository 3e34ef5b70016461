/*
 * Wraps the comps_item_header_total_layout tree, whose single FrameLayout is both the root and
 * flView. inflate builds it detached, optionally adds it to the parent, and passes it to bind,
 * which only null-checks and casts.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.mobilecomps.R;

@SuppressWarnings("unused")
public final class CompsItemHeaderTotalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flView;

  private CompsItemHeaderTotalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flView) {
    this.rootView = rootView;
    this.flView = flView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsItemHeaderTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsItemHeaderTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.comps_item_header_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsItemHeaderTotalLayoutBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is the only case reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flView and the root are one object; a root of any other type fails this cast.
    FrameLayout flView = (FrameLayout) rootView;

    return new CompsItemHeaderTotalLayoutBinding((FrameLayout) rootView, flView);
  }
}
