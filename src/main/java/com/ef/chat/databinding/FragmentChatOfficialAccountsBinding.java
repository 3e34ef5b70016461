/*
 * Binds a layout whose LinearLayout root is exposed both as rootView and as barBottom. The
 * item_container LinearLayout and the iv_official_account_keyboard ImageView are found by id.
 * inflate inflates the layout and hands the root to bind. bind looks up the two children in order
 * and builds the binding only when both are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class FragmentChatOfficialAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout barBottom;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivOfficialAccountKeyboard;

  private FragmentChatOfficialAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout barBottom, @NonNull LinearLayout itemContainer,
      @NonNull ImageView ivOfficialAccountKeyboard) {
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.itemContainer = itemContainer;
    this.ivOfficialAccountKeyboard = ivOfficialAccountKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatOfficialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the root itself is returned. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_chat_official_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatOfficialAccountsBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    missingId: {
      // barBottom needs no lookup because it is the root, so this step cannot fail, and id is
      // first set by the item_container lookup. If the root is not a LinearLayout, this cast
      // throws ClassCastException before any lookup.
      LinearLayout barBottom = (LinearLayout) rootView;

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_official_account_keyboard;
      ImageView ivOfficialAccountKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccountKeyboard == null) {
        break missingId;
      }

      return new FragmentChatOfficialAccountsBinding((LinearLayout) rootView, barBottom,
          itemContainer, ivOfficialAccountKeyboard);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
