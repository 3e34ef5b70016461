/*
 * Wraps the footermore layout, whose LinearLayout root contains one required child, footer_layout.
 * inflate builds the tree and passes it to bind, which checks that single child before
 * constructing the binding.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class FootermoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  private FootermoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootermoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootermoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footermore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootermoreBinding bind(@NonNull View rootView) {
    // With only one child to resolve, the failure check sits inline instead of using the labeled
    // block. The error message is the same as in bindings that do use it.
    int id = R.id.footer_layout;
    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
    if (footerLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after footer_layout is found. An absent child is therefore reported
    // before a wrong root type.
    return new FootermoreBinding((LinearLayout) rootView, footerLayout);
  }
}
