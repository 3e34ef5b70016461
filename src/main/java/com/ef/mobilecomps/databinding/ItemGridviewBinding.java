/*
 * Binds a layout whose root is a CommonGridView, exposing it both as the root and as the gridView
 * field.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.mobilecomps.R;
import com.ef.view.CommonGridView;

public final class ItemGridviewBinding implements ViewBinding {
  @NonNull
  private final CommonGridView rootView;

  /**
   * Refers to the same object as rootView, because the grid is the layout's root rather than a
   * child of it.
   */
  @NonNull
  public final CommonGridView gridView;

  private ItemGridviewBinding(@NonNull CommonGridView rootView, @NonNull CommonGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public CommonGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root is cast directly, so a root that is not a CommonGridView
    // throws ClassCastException.
    CommonGridView gridView = (CommonGridView) rootView;

    return new ItemGridviewBinding((CommonGridView) rootView, gridView);
  }
}
