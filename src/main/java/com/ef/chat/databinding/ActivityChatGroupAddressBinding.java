/*
 * Binds the activity_chat_group_address layout to typed references. These include a Baidu map
 * MapView, a ListView, a SmartRefreshLayout and several text and image views. The inflate
 * overloads build the tree and call bind, which casts the root, looks up eight children by id, and
 * either returns the filled binding or throws naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.ef.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The root appears twice: privately as rootView behind getRoot, and publicly as
 * activityChatGroupAddress, both pointing at the same LinearLayout.
 */
public final class ActivityChatGroupAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout activityChatGroupAddress;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llChatGroupSearch;

  @NonNull
  public final ListView lvPoi;

  @NonNull
  public final MapView map;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddressCancel;

  @NonNull
  public final TextView tvAddressConfirm;

  @NonNull
  public final TextView tvSearchCancel;

  /**
   * Private, so instances exist only after bind has found every required view; it assigns the
   * references and nothing else.
   */
  private ActivityChatGroupAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatGroupAddress, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llChatGroupSearch, @NonNull ListView lvPoi, @NonNull MapView map,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAddressCancel,
      @NonNull TextView tvAddressConfirm, @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.activityChatGroupAddress = activityChatGroupAddress;
    this.ivLocation = ivLocation;
    this.llChatGroupSearch = llChatGroupSearch;
    this.lvPoi = lvPoi;
    this.map = map;
    this.refreshLayout = refreshLayout;
    this.tvAddressCancel = tvAddressCancel;
    this.tvAddressConfirm = tvAddressConfirm;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is left to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the call returns the layout root even when parent is
    // given. parent then only supplies layout params, and addView attaches the root when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chat_group_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block whose breaks skip the return and fall through to the exception, carrying the
    // id that failed. For instance, with lv_poi missing, id is R.id.lv_poi and ivLocation and
    // llChatGroupSearch are dropped.
    missingId: {
      // Taken from the root by cast before any id is set. Every break below follows an id
      // assignment, so id is definitely set whenever the error path reads it.
      LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_chat_group_search;
      LinearLayout llChatGroupSearch = ViewBindings.findChildViewById(rootView, id);
      if (llChatGroupSearch == null) {
        break missingId;
      }

      id = R.id.lv_poi;
      ListView lvPoi = ViewBindings.findChildViewById(rootView, id);
      if (lvPoi == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_cancel;
      TextView tvAddressCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCancel == null) {
        break missingId;
      }

      id = R.id.tv_address_confirm;
      TextView tvAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConfirm == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed as both rootView and
      // activityChatGroupAddress.
      return new ActivityChatGroupAddressBinding((LinearLayout) rootView, activityChatGroupAddress,
          ivLocation, llChatGroupSearch, lvPoi, map, refreshLayout, tvAddressCancel,
          tvAddressConfirm, tvSearchCancel);
    }
    // The resource name gives the exception a readable id such as one ending in id/map instead of
    // the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
