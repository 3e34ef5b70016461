/*
 * Holds direct references to the views of one chat_item_zone_message layout: a map image, a
 * LinearLayout container and name, address and time text views under a RoundFrameLayout root. Both
 * inflate overloads end in bind, the only path that finds each child and calls the private
 * constructor, so a binding exists only when all five were found; otherwise bind throws naming the
 * first missing id.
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
import com.ef.view.RoundFrameLayout;

/**
 * 位置消息项视图绑定类
 * 功能：绑定 chat_item_zone_message 布局的View视图
 * 包含：地图、地址、名称、时间等元素
 */
public final class ChatItemZoneMessageBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout rllayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind is the only caller; arguments arrive already null-checked, so every
   * public field stays non-null for the binding's lifetime.
   */
  private ChatItemZoneMessageBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivMap,
      @NonNull LinearLayout rllayout, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.rllayout = rllayout;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemZoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemZoneMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so its layout params apply, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chat_item_zone_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemZoneMessageBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each lookup sets id before searching, so leaving the block early carries the id of the first
    // view not found; the return inside is reached only when all five were found.
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.rllayout;
      LinearLayout rllayout = ViewBindings.findChildViewById(rootView, id);
      if (rllayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ChatItemZoneMessageBinding((RoundFrameLayout) rootView, ivMap, rllayout,
          tvAddress, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
