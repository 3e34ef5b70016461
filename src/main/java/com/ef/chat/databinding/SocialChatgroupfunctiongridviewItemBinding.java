/*
 * Binds the social_chatgroupfunctiongridview_item layout: a RelativeLayout root with a
 * RoundImageView and a TextView. inflate builds the tree, adds it to parent only when asked, and
 * delegates to bind, which requires both children by id before constructing.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class SocialChatgroupfunctiongridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView icon1;

  @NonNull
  public final TextView tvUsername;

  private SocialChatgroupfunctiongridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView icon1, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialChatgroupfunctiongridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialChatgroupfunctiongridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added at most once, by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_chatgroupfunctiongridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialChatgroupfunctiongridviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon1;
      // Checked first, so when both children are absent the error names icon1.
      RoundImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new SocialChatgroupfunctiongridviewItemBinding((RelativeLayout) rootView, icon1,
          tvUsername);
    }
    // Reached only through a break; id then holds icon1 or tv_username, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
