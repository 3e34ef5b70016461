/*
 * Binds the fragment_cwgx_processed layout, whose LinearLayout root holds a FrameLayout and a
 * second LinearLayout, processedSearchButton. The constructor is private, so the binding is only
 * obtainable through inflate or bind. bind builds it only after both children are found by id.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class FragmentCwgxProcessedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout processedFragment;

  @NonNull
  public final LinearLayout processedSearchButton;

  private FragmentCwgxProcessedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout processedFragment, @NonNull LinearLayout processedSearchButton) {
    this.rootView = rootView;
    this.processedFragment = processedFragment;
    this.processedSearchButton = processedSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCwgxProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCwgxProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here keeps the returned view equal to the layout root regardless of
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_cwgx_processed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCwgxProcessedBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.processed_fragment;
      // findChildViewById searches only below rootView, so the root itself never matches
      // processed_fragment.
      FrameLayout processedFragment = ViewBindings.findChildViewById(rootView, id);
      if (processedFragment == null) {
        break missingId;
      }

      id = R.id.processed_search_button;
      LinearLayout processedSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (processedSearchButton == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws ClassCastException.
      return new FragmentCwgxProcessedBinding((LinearLayout) rootView, processedFragment,
          processedSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
