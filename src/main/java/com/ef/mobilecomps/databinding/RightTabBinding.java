/*
 * Binds the right_tab layout: a RelativeLayout root with an arrow ImageView and an EFTextView
 * title. inflate creates the view and passes it to bind, which fills both fields or throws, so a
 * returned binding is always complete.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.EFTextView;

public final class RightTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EFTextView txtTitle;

  private RightTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull EFTextView txtTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, and the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightTabBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // iv_arrow is checked before txtTitle, so when both are missing the message names iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      EFTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting only after both children are found means a non-RelativeLayout root throws
      // ClassCastException, not the missing-view error.
      return new RightTabBinding((RelativeLayout) rootView, ivArrow, txtTitle);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
