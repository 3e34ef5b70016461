/*
 * Holds typed references to the five child views of the item_chat_group_poi layout, whose root is
 * a RelativeLayout. A caller either inflates the layout through one of the inflate overloads or
 * passes an existing root to bind. Both paths end in bind, which looks up the children in a fixed
 * order and builds the instance only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so it never returns a half-filled binding.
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

public final class ItemChatGroupPoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatGroupClick;

  @NonNull
  public final View lineItemChatGroupAddress;

  @NonNull
  public final LinearLayout llChatGroupText;

  @NonNull
  public final TextView tvChatGroupAddress;

  @NonNull
  public final TextView tvChatGroupTitle;

  /**
   * Only bind calls this, passing views it has already null-checked.
   */
  private ItemChatGroupPoiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatGroupClick, @NonNull View lineItemChatGroupAddress,
      @NonNull LinearLayout llChatGroupText, @NonNull TextView tvChatGroupAddress,
      @NonNull TextView tvChatGroupTitle) {
    this.rootView = rootView;
    this.ivChatGroupClick = ivChatGroupClick;
    this.lineItemChatGroupAddress = lineItemChatGroupAddress;
    this.llChatGroupText = llChatGroupText;
    this.tvChatGroupAddress = tvChatGroupAddress;
    this.tvChatGroupTitle = tvChatGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root, not the parent, so bind receives
    // the item's own RelativeLayout.
    View root = inflater.inflate(R.layout.item_chat_group_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupPoiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    // Each null check breaks out to the code after this block, where id names the child that was
    // absent. For example, if tv_chat_group_address is missing, the first three lookups succeed
    // and the message shows tv_chat_group_address's resource name.
    missingId: {
      id = R.id.iv_chat_group_click;
      ImageView ivChatGroupClick = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGroupClick == null) {
        break missingId;
      }

      id = R.id.line_item_chat_group_address;
      View lineItemChatGroupAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineItemChatGroupAddress == null) {
        break missingId;
      }

      id = R.id.ll_chat_group_text;
      LinearLayout llChatGroupText = ViewBindings.findChildViewById(rootView, id);
      if (llChatGroupText == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_address;
      TextView tvChatGroupAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChatGroupAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_title;
      TextView tvChatGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatGroupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all children were found.
      return new ItemChatGroupPoiBinding((RelativeLayout) rootView, ivChatGroupClick,
          lineItemChatGroupAddress, llChatGroupText, tvChatGroupAddress, tvChatGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
