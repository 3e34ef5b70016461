/*
 * Binds the chat_item_message_secret_letter layout, a LinearLayout root with a single TextView
 * child. inflate produces the detached root and, if asked, adds it to the parent. bind then finds
 * the one child by id, or throws naming it.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemMessageSecretLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecretPicTitle;

  private ChatItemMessageSecretLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSecretPicTitle) {
    this.rootView = rootView;
    this.tvSecretPicTitle = tvSecretPicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageSecretLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate gives the root no LayoutParams, and the root stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageSecretLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_message_secret_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageSecretLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can report is tv_secret_pic_title, an id name
    // this layout shares with the secret picture layout.
    missingId: {
      id = R.id.tv_secret_pic_title;
      TextView tvSecretPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretPicTitle == null) {
        break missingId;
      }

      return new ChatItemMessageSecretLetterBinding((LinearLayout) rootView, tvSecretPicTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in
    // id/tv_secret_pic_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
