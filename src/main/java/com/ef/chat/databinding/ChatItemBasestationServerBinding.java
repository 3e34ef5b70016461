/*
 * Binds a list item layout under a ConstraintLayout root to typed fields for a check image and two
 * text views. inflate loads the layout and passes its root to bind. bind resolves the ids in order
 * and returns the holder, or throws an exception naming the first id that could not be found.
 * getRoot exposes the ConstraintLayout so callers can attach or configure the whole item.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemBasestationServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitle;

  private ChatItemBasestationServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView title, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.title = title;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBasestationServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBasestationServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params. addView below performs the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_basestation_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBasestationServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup. If iv_check is present but title is missing, the
      // break leaves id holding title, and that name is reported.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ChatItemBasestationServerBinding((ConstraintLayout) rootView, ivCheck, title,
          tvSubtitle);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
