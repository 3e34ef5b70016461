/*
 * Binds the third_common_float_http_log layout: a LinearLayoutCompat root holding three Buttons, a
 * FrameLayout, a close ImageView and a RecyclerView. inflate creates the view and passes it to
 * bind, which looks up the six children in field order. bind either builds a binding with all of
 * them or throws naming the first one absent, so callers can use every field without null checks.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ThirdCommonFloatHttpLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btExpand;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonHide;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: bind is the only caller, and it passes the already-verified children in the same
   * order as the fields.
   */
  private ThirdCommonFloatHttpLogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btExpand, @NonNull Button buttonClear, @NonNull Button buttonHide,
      @NonNull FrameLayout flControl, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btExpand = btExpand;
    this.buttonClear = buttonClear;
    this.buttonHide = buttonHide;
    this.flControl = flControl;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdCommonFloatHttpLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdCommonFloatHttpLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView below attaches the view when
    // requested, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.third_common_float_http_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdCommonFloatHttpLogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Six lookups run in sequence. If only recycler_view is missing, the first five succeed and id
    // is left at recycler_view for the message.
    missingId: {
      id = R.id.bt_expand;
      Button btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_hide;
      Button buttonHide = ViewBindings.findChildViewById(rootView, id);
      if (buttonHide == null) {
        break missingId;
      }

      id = R.id.fl_control;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type surfaces as
      // ClassCastException here.
      return new ThirdCommonFloatHttpLogBinding((LinearLayoutCompat) rootView, btExpand,
          buttonClear, buttonHide, flControl, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
