/*
 * Binds a small layout with a FrameLayout root and two required image views, one bound as ivImg
 * and one as ivDelete. Callers use inflate for a fresh view, or call bind on an existing root.
 * bind looks both views up by id, iv_delete first, and throws if either is absent, so a returned
 * binding always has both fields set.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class LayoutWechatItemSecretImageBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImg;

  private LayoutWechatItemSecretImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWechatItemSecretImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not matched to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatItemSecretImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so the parent only informs layout
    // params and addView does the attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_wechat_item_secret_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatItemSecretImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Because iv_delete is checked before iv_img, a layout lacking both reports iv_delete.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Assumes the layout's root is a FrameLayout; otherwise this cast throws ClassCastException.
      return new LayoutWechatItemSecretImageBinding((FrameLayout) rootView, ivDelete, ivImg);
    }
    // Only reached after a break; the failing id is turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
