/*
 * Wraps the custom_pageslide_tab_view layout, exposing its root LinearLayout and three child views
 * as final fields. Both inflate overloads end in bind, which is also the entry point for a view
 * that was inflated elsewhere. Each child is looked up once, so an instance that was built never
 * holds a null view.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class CustomPageslideTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final TextView titleText;

  private CustomPageslideTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowLeft, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowLeft = ivArrowLeft;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPageslideTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPageslideTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it is used only for layout
    // parameters, and attaching is done by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.custom_pageslide_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPageslideTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in field order and stop at the first absent view. If iv_arrow is found but
    // iv_arrow_left is not, the break skips the constructor and the error names iv_arrow_left.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomPageslideTabViewBinding((LinearLayout) rootView, ivArrow, ivArrowLeft,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
