/*
 * Binds an avatar area layout under a RelativeLayout root to typed fields. The fields cover two
 * avatar images, a container, a username text, an extra image view and the root itself. inflate
 * loads the layout and passes the root to bind. bind resolves the child ids in order and throws an
 * exception naming the first missing one. chatItemAvatarArea is not looked up; it is the root
 * view, so it and getRoot refer to the same object.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class ChatAvatarareaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView chatItemAvatar1;

  @NonNull
  public final ImageView chatItemAvatar2;

  /**
   * Holds the same RelativeLayout as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout chatItemAvatarArea;

  @NonNull
  public final RelativeLayout chatItemAvatarContainer;

  @NonNull
  public final TextView chatItemAvatarUsername;

  @NonNull
  public final ImageView vImageView;

  /**
   * Receives the root twice, once as rootView and once as chatItemAvatarArea. Both must be the
   * same object bind passes in.
   */
  private ChatAvatarareaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView chatItemAvatar1, @NonNull ImageView chatItemAvatar2,
      @NonNull RelativeLayout chatItemAvatarArea,
      @NonNull RelativeLayout chatItemAvatarContainer,
      @NonNull TextView chatItemAvatarUsername, @NonNull ImageView vImageView) {
    this.rootView = rootView;
    this.chatItemAvatar1 = chatItemAvatar1;
    this.chatItemAvatar2 = chatItemAvatar2;
    this.chatItemAvatarArea = chatItemAvatarArea;
    this.chatItemAvatarContainer = chatItemAvatarContainer;
    this.chatItemAvatarUsername = chatItemAvatarUsername;
    this.vImageView = vImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAvatarareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAvatarareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_avatararea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAvatarareaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For
      // example, a missing chat_item_avatar2 is reported even when the username view is also
      // missing.
      id = R.id.chat_item_avatar1;
      RoundImageView chatItemAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar1 == null) {
        break missingId;
      }

      id = R.id.chat_item_avatar2;
      ImageView chatItemAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar2 == null) {
        break missingId;
      }

      // The area is the root itself, so it needs no lookup and cannot be missing. id is not
      // changed here, and a cast failure throws ClassCastException rather than the missing-view
      // exception.
      RelativeLayout chatItemAvatarArea = (RelativeLayout) rootView;

      id = R.id.chat_item_avatar_container;
      RelativeLayout chatItemAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatarContainer == null) {
        break missingId;
      }

      id = R.id.chat_item_avatar_username;
      TextView chatItemAvatarUsername = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatarUsername == null) {
        break missingId;
      }

      id = R.id.vImageView;
      ImageView vImageView = ViewBindings.findChildViewById(rootView, id);
      if (vImageView == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. The root is cast again for rootView.
      return new ChatAvatarareaBinding((RelativeLayout) rootView, chatItemAvatar1, chatItemAvatar2,
          chatItemAvatarArea, chatItemAvatarContainer, chatItemAvatarUsername, vImageView);
    }
    // Every break ends here, and getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
