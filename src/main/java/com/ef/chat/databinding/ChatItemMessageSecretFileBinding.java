/*
 * Binds the chat_item_message_secret_file layout, whose LinearLayout root holds an ImageView and a
 * TextView. The inflate overloads inflate the layout detached and pass the root to bind. bind
 * finds both children by id and wraps them with the root in a new binding, or throws if either is
 * absent.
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

public final class ChatItemMessageSecretFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSecretFileBg;

  @NonNull
  public final TextView tvSecretFileTitle;

  private ChatItemMessageSecretFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSecretFileBg, @NonNull TextView tvSecretFileTitle) {
    this.rootView = rootView;
    this.ivSecretFileBg = ivSecretFileBg;
    this.tvSecretFileTitle = tvSecretFileTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageSecretFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageSecretFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that inflate returns the layout root itself. An attachToParent of
    // true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.chat_item_message_secret_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageSecretFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when both children are missing the message names
    // iv_secret_file_bg, the first one checked.
    missingId: {
      id = R.id.iv_secret_file_bg;
      ImageView ivSecretFileBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecretFileBg == null) {
        break missingId;
      }

      id = R.id.tv_secret_file_title;
      TextView tvSecretFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretFileTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ChatItemMessageSecretFileBinding((LinearLayout) rootView, ivSecretFileBg,
          tvSecretFileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
