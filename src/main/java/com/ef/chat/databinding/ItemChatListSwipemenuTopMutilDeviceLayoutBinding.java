/*
 * Binds the item_chat_list_swipemenu_top_mutil_device_layout layout, a LinearLayout whose children
 * include two nested layouts exposed as their own bindings. The inflate overloads build the tree
 * and optionally attach it, then bind looks up five children in order. Plain views are stored
 * directly, while rl_connecting and rl_error_item are each wrapped by passing the found view to
 * ChatConnectingItemBinding.bind or ChatNeterrorItemBinding.bind. If any child is absent, bind
 * throws a NullPointerException naming it, so a returned binding holds all five.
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

public final class ItemChatListSwipemenuTopMutilDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMultiLogin;

  /**
   * Exposed as a binding rather than a View, so callers reach the nested layout's children through
   * it.
   */
  @NonNull
  public final ChatConnectingItemBinding rlConnecting;

  @NonNull
  public final ChatNeterrorItemBinding rlErrorItem;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ImageView tvMultiLoginIcon;

  private ItemChatListSwipemenuTopMutilDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMultiLogin, @NonNull ChatConnectingItemBinding rlConnecting,
      @NonNull ChatNeterrorItemBinding rlErrorItem, @NonNull TextView tvHint,
      @NonNull ImageView tvMultiLoginIcon) {
    this.rootView = rootView;
    this.llMultiLogin = llMultiLogin;
    this.rlConnecting = rlConnecting;
    this.rlErrorItem = rlErrorItem;
    this.tvHint = tvHint;
    this.tvMultiLoginIcon = tvMultiLoginIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListSwipemenuTopMutilDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListSwipemenuTopMutilDeviceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns this layout's root rather than the parent, so bind is
    // given the right view; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_chat_list_swipemenu_top_mutil_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListSwipemenuTopMutilDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_multi_login;
      LinearLayout llMultiLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLogin == null) {
        break missingId;
      }

      id = R.id.rl_connecting;
      View rlConnecting = ViewBindings.findChildViewById(rootView, id);
      if (rlConnecting == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before the next lookup, so any
      // exception it throws leaves this bind before rl_error_item is checked.
      ChatConnectingItemBinding binding_rlConnecting = ChatConnectingItemBinding.bind(rlConnecting);

      id = R.id.rl_error_item;
      View rlErrorItem = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorItem == null) {
        break missingId;
      }
      ChatNeterrorItemBinding binding_rlErrorItem = ChatNeterrorItemBinding.bind(rlErrorItem);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_multi_login_icon;
      ImageView tvMultiLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiLoginIcon == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw views found for rl_connecting and rl_error_item.
      return new ItemChatListSwipemenuTopMutilDeviceLayoutBinding((LinearLayout) rootView, llMultiLogin,
          binding_rlConnecting, binding_rlErrorItem, tvHint, tvMultiLoginIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
