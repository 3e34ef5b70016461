/*
 * Turns the chat_item_gxtask_content_item layout into an object holding typed references to its
 * LinearLayout root and two TextViews, an item name and its value. Both inflate overloads end in
 * bind, which looks up each child by id and builds the object only if every lookup succeeds;
 * otherwise it throws, naming the missing view.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class ChatItemGxtaskContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentItemName;

  @NonNull
  public final TextView tvContentItemValue;

  private ChatItemGxtaskContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentItemName, @NonNull TextView tvContentItemValue) {
    this.rootView = rootView;
    this.tvContentItemName = tvContentItemName;
    this.tvContentItemValue = tvContentItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemGxtaskContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemGxtaskContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here makes the inflater return the layout's own root, which bind casts;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_gxtask_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemGxtaskContentItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out with id still naming that view, so only the first missing child
    // is reported.
    missingId: {
      id = R.id.tv_content_item_name;
      TextView tvContentItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemName == null) {
        break missingId;
      }

      id = R.id.tv_content_item_value;
      TextView tvContentItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContentItemValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ChatItemGxtaskContentItemBinding((LinearLayout) rootView, tvContentItemName,
          tvContentItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
