/*
 * Binds the tab_bottom_n layout, whose only named view is its FrameLayout root, exposed both
 * through getRoot and as mainContent. bind does no child lookup, so it cannot fail for a missing
 * view. It fails only on a null root or on one that is not a FrameLayout.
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

public final class TabBottomNBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  private TabBottomNBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBottomNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBottomNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_bottom_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBottomNBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, bind would return a binding whose fields
    // are null despite their @NonNull marks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout mainContent = (FrameLayout) rootView;

    return new TabBottomNBinding((FrameLayout) rootView, mainContent);
  }
}
