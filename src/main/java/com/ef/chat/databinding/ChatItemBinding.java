/*
 * Wraps the chat_item layout in an object that holds direct references to its root LinearLayout
 * and five named children, so callers reach them without their own lookups. Callers get an
 * instance from inflate, which builds the view tree from R.layout.chat_item and hands it to bind,
 * or from bind alone when the tree already exists. bind checks each child in a fixed order and
 * throws instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for the
   * constructor's first argument, so chatItem and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout chatItem;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final RelativeLayout chatItemFooter;

  @NonNull
  public final TextView chatItemFootertext;

  @NonNull
  public final RelativeLayout chatItemMiddlelayout;

  @NonNull
  public final RelativeLayout chatItemTopview;

  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatItem,
      @NonNull TextView chatItemDate, @NonNull RelativeLayout chatItemFooter,
      @NonNull TextView chatItemFootertext, @NonNull RelativeLayout chatItemMiddlelayout,
      @NonNull RelativeLayout chatItemTopview) {
    this.rootView = rootView;
    this.chatItem = chatItem;
    this.chatItemDate = chatItemDate;
    this.chatItemFooter = chatItemFooter;
    this.chatItemFootertext = chatItemFootertext;
    this.chatItemMiddlelayout = chatItemMiddlelayout;
    this.chatItemTopview = chatItemTopview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; with true it would return the
    // parent, and bind would search the wrong view. Attaching is instead done by hand below.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    LinearLayout chatItem = (LinearLayout) rootView;

    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found; reaching the return means all five children were found.
    missingId: {
      id = R.id.chat_item_date;
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.chat_item_footer;
      RelativeLayout chatItemFooter = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFooter == null) {
        break missingId;
      }

      id = R.id.chat_item_footertext;
      TextView chatItemFootertext = ViewBindings.findChildViewById(rootView, id);
      if (chatItemFootertext == null) {
        break missingId;
      }

      id = R.id.chat_item_middlelayout;
      RelativeLayout chatItemMiddlelayout = ViewBindings.findChildViewById(rootView, id);
      if (chatItemMiddlelayout == null) {
        break missingId;
      }

      id = R.id.chat_item_topview;
      RelativeLayout chatItemTopview = ViewBindings.findChildViewById(rootView, id);
      if (chatItemTopview == null) {
        break missingId;
      }

      return new ChatItemBinding((LinearLayout) rootView, chatItem, chatItemDate, chatItemFooter,
          chatItemFootertext, chatItemMiddlelayout, chatItemTopview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view, e.g. one ending in id/chat_item_topview if only that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
