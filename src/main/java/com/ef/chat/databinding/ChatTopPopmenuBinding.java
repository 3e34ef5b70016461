/*
 * Binds the chat_top_popmenu layout, whose LinearLayout root holds a list view. bind looks up only
 * the list by id; the popup container is not searched for but taken from the root itself, so a
 * missing list is the single lookup that can send bind to its exception.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.WrapContentListView;

/**
 * 顶部弹出菜单布局绑定类
 * 功能：绑定顶部弹出菜单的ListView视图
 */
public final class ChatTopPopmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentListView listView;

  /**
   * Same object as the root returned by getRoot; changes made through one are visible through the
   * other.
   */
  @NonNull
  public final LinearLayout popupViewCont;

  private ChatTopPopmenuBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentListView listView, @NonNull LinearLayout popupViewCont) {
    this.rootView = rootView;
    this.listView = listView;
    this.popupViewCont = popupViewCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTopPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTopPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.chat_top_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTopPopmenuBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.listView;
      WrapContentListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root layout itself is the popup container.
      LinearLayout popupViewCont = (LinearLayout) rootView;

      return new ChatTopPopmenuBinding((LinearLayout) rootView, listView, popupViewCont);
    }
    // Only reachable when listView was not found, since it is the one id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
