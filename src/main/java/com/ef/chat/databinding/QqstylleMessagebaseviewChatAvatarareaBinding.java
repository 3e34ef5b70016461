/*
 * Holds typed references for the qqstylle_messagebaseview_chat_avatararea layout: a RelativeLayout
 * root with two ImageViews and a RoundImageView, looked up by id in bind. The inflate overloads
 * only create and optionally attach the tree before delegating to bind, which checks every child
 * before constructing. The rlUserAvatarLaout field is the root itself rather than a separate
 * child.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class QqstylleMessagebaseviewChatAvatarareaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserAvatarBelowView;

  @NonNull
  public final ImageView ivUserAvatarUpperView;

  @NonNull
  public final RoundImageView ivUserAvatarView;

  /**
   * Same instance as rootView, taken from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlUserAvatarLaout;

  private QqstylleMessagebaseviewChatAvatarareaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserAvatarBelowView, @NonNull ImageView ivUserAvatarUpperView,
      @NonNull RoundImageView ivUserAvatarView, @NonNull RelativeLayout rlUserAvatarLaout) {
    this.rootView = rootView;
    this.ivUserAvatarBelowView = ivUserAvatarBelowView;
    this.ivUserAvatarUpperView = ivUserAvatarUpperView;
    this.ivUserAvatarView = ivUserAvatarView;
    this.rlUserAvatarLaout = rlUserAvatarLaout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstylleMessagebaseviewChatAvatarareaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqstylleMessagebaseviewChatAvatarareaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, while attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.qqstylle_messagebaseview_chat_avatararea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqstylleMessagebaseviewChatAvatarareaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run below, upper, then the avatar view itself; the first absent one decides the
      // reported id.
      id = R.id.ivUserAvatarBelowView;
      ImageView ivUserAvatarBelowView = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarBelowView == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarUpperView;
      ImageView ivUserAvatarUpperView = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarUpperView == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarView;
      RoundImageView ivUserAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarView == null) {
        break missingId;
      }

      // Placed after all lookups, so a missing child is reported before a root of the wrong type
      // can raise ClassCastException.
      RelativeLayout rlUserAvatarLaout = (RelativeLayout) rootView;

      return new QqstylleMessagebaseviewChatAvatarareaBinding((RelativeLayout) rootView,
          ivUserAvatarBelowView, ivUserAvatarUpperView, ivUserAvatarView, rlUserAvatarLaout);
    }
    // Maps the int id back to its resource name for the message; callers handling a bad layout
    // must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
