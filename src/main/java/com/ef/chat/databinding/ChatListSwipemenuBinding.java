/*
 * Binds the chat_list_swipemenu layout: a swipe-menu list plus an included empty-page layout, the
 * latter exposed as its own nested binding rather than a plain view. Both inflate overloads funnel
 * into bind, which looks up the two children in a fixed order and throws, naming the first missing
 * id, if either is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.R;

/**
 * 聊天列表滑动菜单布局绑定类
 * 功能：绑定聊天列表的SwipeMenuListView视图及空页面布局
 */
public final class ChatListSwipemenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty page; views inside that layout are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final WechatviewChatlistEmptyBinding layoutEmptyPage;

  @NonNull
  public final SwipeMenuListView listView;

  private ChatListSwipemenuBinding(@NonNull RelativeLayout rootView,
      @NonNull WechatviewChatlistEmptyBinding layoutEmptyPage,
      @NonNull SwipeMenuListView listView) {
    this.rootView = rootView;
    this.layoutEmptyPage = layoutEmptyPage;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListSwipemenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListSwipemenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached manually only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_list_swipemenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListSwipemenuBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.layout_empty_page;
      View layoutEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPage == null) {
        break missingId;
      }
      // The included layout's root is wrapped by WechatviewChatlistEmptyBinding.bind before
      // listView is looked up, so anything thrown there surfaces ahead of a missing listView.
      WechatviewChatlistEmptyBinding binding_layoutEmptyPage = WechatviewChatlistEmptyBinding.bind(layoutEmptyPage);

      id = R.id.listView;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ChatListSwipemenuBinding((RelativeLayout) rootView, binding_layoutEmptyPage, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
