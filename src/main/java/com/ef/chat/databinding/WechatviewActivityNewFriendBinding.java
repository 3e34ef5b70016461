/*
 * Binds the wechatview_activity_new_friend layout: a LinearLayout root containing an
 * EmptyImageView, a RecyclerView and a SmartRefreshLayout. inflate builds the view tree and passes
 * it to bind. bind resolves the three ids in the order empt_view, recycleview, refreshLayout and
 * constructs the binding only if all are present.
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
import com.ef.view.EmptyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WechatviewActivityNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EmptyImageView; a view with this id of another class makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final EmptyImageView emptView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private WechatviewActivityNewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyImageView emptView, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptView = emptView;
    this.recycleview = recycleview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wechatview_activity_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityNewFriendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.empt_view;
      // findChildViewById searches the children of rootView, not rootView itself, so this id must
      // belong to a descendant of the root.
      EmptyImageView emptView = ViewBindings.findChildViewById(rootView, id);
      if (emptView == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new WechatviewActivityNewFriendBinding((LinearLayout) rootView, emptView, recycleview,
          refreshLayout);
    }
    // If refreshLayout is missing but the other two are present, id still holds R.id.refreshLayout
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
