/*
 * Gives typed access to the item_chatroom_1 layout: a LinearLayout root holding an avatar image,
 * two RelativeLayouts and a name label. Both inflate overloads end in bind, which finds the four
 * children by id in a fixed order. It either returns a fully filled binding or throws a
 * NullPointerException for the first id not found.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ItemChatroom1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final RelativeLayout reItem;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private ItemChatroom1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull RelativeLayout reAvatar, @NonNull RelativeLayout reItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.reAvatar = reAvatar;
    this.reItem = reItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from the parent without attaching
    // it, so the returned view is this item's root.
    View root = inflater.inflate(R.layout.item_chatroom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroom1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    // Lookups stop at the first absent child. If re_item is missing, tv_name is never searched and
    // the message reports re_item's resource name.
    missingId: {
      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.re_avatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      id = R.id.re_item;
      RelativeLayout reItem = ViewBindings.findChildViewById(rootView, id);
      if (reItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a root of another type fails here even after all
      // four children were found.
      return new ItemChatroom1Binding((LinearLayout) rootView, ivAvatar1, reAvatar, reItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
