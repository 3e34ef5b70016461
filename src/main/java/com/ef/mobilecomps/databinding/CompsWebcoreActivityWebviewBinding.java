/*
 * Wraps the comps_webcore_activity_webview layout, whose single FrameLayout is both the root and
 * rootLayout. inflate creates the tree unattached, adds it to the parent when asked, and passes it
 * to bind, which checks for null and casts without any id lookup.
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
public final class CompsWebcoreActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  private CompsWebcoreActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsWebcoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsWebcoreActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.comps_webcore_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsWebcoreActivityWebviewBinding bind(@NonNull View rootView) {
    // With nothing to look up by id, a null root is the only failure this method names.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout and the value returned by getRoot are the same FrameLayout; another root type
    // fails this cast.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new CompsWebcoreActivityWebviewBinding((FrameLayout) rootView, rootLayout);
  }
}
