/*
 * Binds the chat_item_middle_supplement layout, whose LinearLayout root is exposed twice: through
 * getRoot and through the chatItemSupplement field. inflate passes the detached root to bind. bind
 * takes the root directly for that field, then searches its children for the image and text views,
 * throwing with the first missing id's name.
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

public final class ChatItemMiddleSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemSupplement;

  @NonNull
  public final ImageView supplementimage;

  @NonNull
  public final TextView supplementtext;

  private ChatItemMiddleSupplementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemSupplement, @NonNull ImageView supplementimage,
      @NonNull TextView supplementtext) {
    this.rootView = rootView;
    this.chatItemSupplement = chatItemSupplement;
    this.supplementimage = supplementimage;
    this.supplementtext = supplementtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMiddleSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMiddleSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_middle_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMiddleSupplementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast rather than by findChildViewById, which searches only the root's children
      // and so would not find the root itself. A root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout chatItemSupplement = (LinearLayout) rootView;

      id = R.id.supplementimage;
      ImageView supplementimage = ViewBindings.findChildViewById(rootView, id);
      if (supplementimage == null) {
        break missingId;
      }

      // If only supplementtext is missing, id holds R.id.supplementtext at the break, and the
      // message ends in id/supplementtext.
      id = R.id.supplementtext;
      TextView supplementtext = ViewBindings.findChildViewById(rootView, id);
      if (supplementtext == null) {
        break missingId;
      }

      return new ChatItemMiddleSupplementBinding((LinearLayout) rootView, chatItemSupplement,
          supplementimage, supplementtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
