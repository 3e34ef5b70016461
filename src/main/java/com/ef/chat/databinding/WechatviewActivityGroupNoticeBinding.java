/*
 * Wraps the inflated notice layout, whose root is a LinearLayout, and exposes three of its
 * descendant views as typed fields. Either inflate overload loads the layout and hands the root to
 * bind. bind looks up each required view and throws if any is absent, so a constructed instance
 * always holds non-null references.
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

// 通知公告
public final class WechatviewActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyImageView emptView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private WechatviewActivityGroupNoticeBinding(@NonNull LinearLayout rootView,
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
  public static WechatviewActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. When attachToParent is true the parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.wechatview_activity_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block reports the first view found
    // missing, checked in the order empt_view, recycleview, refreshLayout.
    missingId: {
      id = R.id.empt_view;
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

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even when all three children were found.
      return new WechatviewActivityGroupNoticeBinding((LinearLayout) rootView, emptView, recycleview,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
