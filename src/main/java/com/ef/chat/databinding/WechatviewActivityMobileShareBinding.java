/*
 * Binds the wechatview_activity_mobile_share layout: a LinearLayout root holding a RecyclerView
 * and a ChatTextView. inflate builds the view tree and routes it through bind, which checks the
 * recycleview id first and the textview id second. If both are absent, only recycleview is
 * reported in the NullPointerException.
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

public final class WechatviewActivityMobileShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ChatTextView textview;

  /**
   * Reachable only from bind, which supplies views already checked for null.
   */
  private WechatviewActivityMobileShareBinding(@NonNull LinearLayout rootView,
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
  public static WechatviewActivityMobileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityMobileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. bind
    // needs that view because it treats it as the binding root.
    View root = inflater.inflate(R.layout.wechatview_activity_mobile_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityMobileShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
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

      // Casting to LinearLayout fixes the root type; binding a view of another class throws
      // ClassCastException here.
      return new WechatviewActivityMobileShareBinding((LinearLayout) rootView, recycleview,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
