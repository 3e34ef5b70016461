/*
 * Binds the chat_item_pay_detailitem layout, a LinearLayout root holding two TextViews named as a
 * key and a value. inflate creates the detached root and optionally attaches it. bind finds the
 * key view, then the value view, and returns the binding or throws naming the first missing id.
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

public final class ChatItemPayDetailitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through bind after a null check, so it is non-null on any constructed binding.
   */
  @NonNull
  public final TextView chatItemCallingcardDetailitemKey;

  @NonNull
  public final TextView chatItemCallingcardDetailitemValue;

  private ChatItemPayDetailitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatItemCallingcardDetailitemKey,
      @NonNull TextView chatItemCallingcardDetailitemValue) {
    this.rootView = rootView;
    this.chatItemCallingcardDetailitemKey = chatItemCallingcardDetailitemKey;
    this.chatItemCallingcardDetailitemValue = chatItemCallingcardDetailitemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPayDetailitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPayDetailitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends LayoutParams to the inflated root, even though attaching waits for
    // the addView below. An attachToParent of true requires a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.chat_item_pay_detailitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPayDetailitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The key view is checked first, so if both views are missing the message names
    // chat_item_callingcard_detailitem_key.
    missingId: {
      id = R.id.chat_item_callingcard_detailitem_key;
      TextView chatItemCallingcardDetailitemKey = ViewBindings.findChildViewById(rootView, id);
      if (chatItemCallingcardDetailitemKey == null) {
        break missingId;
      }

      id = R.id.chat_item_callingcard_detailitem_value;
      TextView chatItemCallingcardDetailitemValue = ViewBindings.findChildViewById(rootView, id);
      if (chatItemCallingcardDetailitemValue == null) {
        break missingId;
      }

      return new ChatItemPayDetailitemBinding((LinearLayout) rootView,
          chatItemCallingcardDetailitemKey, chatItemCallingcardDetailitemValue);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
