/*
 * Binds item_share_to_zone_image: a FrameLayout root holding an image view and a
 * SendImgProgressView. Inflation routes through bind, which finds both children by id, iv_img
 * first, and throws a NullPointerException naming whichever is missing first.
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
import com.ef.chat.view.SendImgProgressView;

public final class ItemShareToZoneImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final SendImgProgressView progressView;

  private ItemShareToZoneImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull SendImgProgressView progressView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareToZoneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareToZoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_to_zone_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareToZoneImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are absent, the break happens at iv_img, so progressView is never looked up
    // and never reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progressView;
      // findChildViewById is generic, so the result is typed as SendImgProgressView without an
      // explicit cast.
      SendImgProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemShareToZoneImageBinding((FrameLayout) rootView, ivImg, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
