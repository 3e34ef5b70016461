/*
 * Binds the chat_item_message_secret_picture layout, a LinearLayout root with an ImageView and a
 * TextView. inflate creates the layout detached and optionally adds it to the parent. bind then
 * resolves iv_secret_pic_bg and tv_secret_pic_title by id and builds the binding, or throws naming
 * the first id not found.
 */
package com.ef.chat.databinding;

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

import com.ef.chat.R;

public final class ChatItemMessageSecretPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecretPicBg;

  @NonNull
  public final TextView tvSecretPicTitle;

  private ChatItemMessageSecretPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSecretPicBg, @NonNull TextView tvSecretPicTitle) {
    this.rootView = rootView;
    this.ivSecretPicBg = ivSecretPicBg;
    this.tvSecretPicTitle = tvSecretPicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageSecretPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageSecretPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams during inflation. Attaching is done separately so
    // that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.chat_item_message_secret_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageSecretPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from either lookup jumps to the throw below, with id holding the id of the view that
    // was not found.
    missingId: {
      id = R.id.iv_secret_pic_bg;
      ImageView ivSecretPicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretPicBg == null) {
        break missingId;
      }

      id = R.id.tv_secret_pic_title;
      TextView tvSecretPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretPicTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ChatItemMessageSecretPictureBinding((LinearLayout) rootView, ivSecretPicBg,
          tvSecretPicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
