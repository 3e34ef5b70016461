/*
 * Binds the select base layout, a LinearLayout root holding a RecyclerView and the chat module's
 * ChatTextView. Callers either inflate through one of the overloads or call bind on an existing
 * tree, and get typed references to both children.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ChatTextView;

public final class WechatviewActivitySelectBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  /**
   * A view of a different class at this id fails with ClassCastException in bind, not with the
   * missing-id message.
   */
  @NonNull
  public final ChatTextView textview;

  private WechatviewActivitySelectBaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull ChatTextView textview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivitySelectBaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivitySelectBaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wechatview_activity_select_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivitySelectBaseBinding bind(@NonNull View rootView) {
    int id;
    // recycleview is checked before textview, so when both are missing the message names
    // recycleview.
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.textview;
      ChatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new WechatviewActivitySelectBaseBinding((LinearLayout) rootView, recycleview,
          textview);
    }
    // Builds the exception text from the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
