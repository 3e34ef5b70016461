/*
 * Binds the third_common_dialog_http_log_detail layout: a LinearLayoutCompat root with a copy
 * Button, a close ImageView and a detail TextView. inflate builds the view, and bind resolves the
 * three children in a fixed order. bind either returns a complete binding or throws naming the
 * first missing id.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ThirdCommonDialogHttpLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetail;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ThirdCommonDialogHttpLogDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button buttonCopy, @NonNull ImageView ivClose, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.ivClose = ivClose;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdCommonDialogHttpLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdCommonDialogHttpLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent. The add below
    // is a separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.third_common_dialog_http_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdCommonDialogHttpLogDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The order is button_copy, iv_close, tv_detail. With iv_close and tv_detail both absent, id
    // ends at iv_close and the message names it.
    missingId: {
      id = R.id.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ThirdCommonDialogHttpLogDetailBinding((LinearLayoutCompat) rootView, buttonCopy,
          ivClose, tvDetail);
    }
    // getResourceName renders the numeric id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
