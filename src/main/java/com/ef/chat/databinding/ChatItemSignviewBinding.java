/*
 * Binds the chat_item_signview layout, whose LinearLayout root is exposed twice: through getRoot
 * and as the chatItemSignview field. The inflate overloads create the layout and hand it to bind.
 * bind casts the root first, then requires four children (an ImageView, a ProgressBar, a TextView
 * and a second ImageView) and throws on the first one missing.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemSignviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout chatItemSignview;

  @NonNull
  public final ImageView failImageView;

  @NonNull
  public final ProgressBar sendingProgressBar;

  @NonNull
  public final TextView voiceTime;

  @NonNull
  public final ImageView voiceUnRead;

  private ChatItemSignviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemSignview, @NonNull ImageView failImageView,
      @NonNull ProgressBar sendingProgressBar, @NonNull TextView voiceTime,
      @NonNull ImageView voiceUnRead) {
    this.rootView = rootView;
    this.chatItemSignview = chatItemSignview;
    this.failImageView = failImageView;
    this.sendingProgressBar = sendingProgressBar;
    this.voiceTime = voiceTime;
    this.voiceUnRead = voiceUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSignviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSignviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_signview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSignviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Done before any lookup and outside the id chain. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view message,
      // and before id is set.
      LinearLayout chatItemSignview = (LinearLayout) rootView;

      // The first lookup assigns id before any break can happen, which keeps id definitely
      // assigned for the message after the block.
      id = R.id.failImageView;
      ImageView failImageView = ViewBindings.findChildViewById(rootView, id);
      if (failImageView == null) {
        break missingId;
      }

      id = R.id.sendingProgressBar;
      ProgressBar sendingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendingProgressBar == null) {
        break missingId;
      }

      id = R.id.voiceTime;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      id = R.id.voiceUnRead;
      ImageView voiceUnRead = ViewBindings.findChildViewById(rootView, id);
      if (voiceUnRead == null) {
        break missingId;
      }

      return new ChatItemSignviewBinding((LinearLayout) rootView, chatItemSignview, failImageView,
          sendingProgressBar, voiceTime, voiceUnRead);
    }
    // Example: if failImageView and sendingProgressBar exist but voiceTime does not, id is
    // R.id.voiceTime here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
