/*
 * Binds the title row of an expandable list: an arrow image, two text views and the row container.
 * bind looks up the three children by id in order and returns a binding only when each one is
 * present; otherwise it throws a NullPointerException naming the first missing id. The row
 * container is not looked up, because it is the layout's root LinearLayout itself, so
 * llFriendExpandTitle and getRoot return the same view.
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

/**
 * 星迹好友一级列表
 */
public final class EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecyclerItemFriendExpandTitleArrow;

  @NonNull
  public final LinearLayout llFriendExpandTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvRecyclerItemFriendExpandTitlePerson;

  private EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecyclerItemFriendExpandTitleArrow,
      @NonNull LinearLayout llFriendExpandTitle, @NonNull TextView textTitle,
      @NonNull TextView tvRecyclerItemFriendExpandTitlePerson) {
    this.rootView = rootView;
    this.ivRecyclerItemFriendExpandTitleArrow = ivRecyclerItemFriendExpandTitleArrow;
    this.llFriendExpandTitle = llFriendExpandTitle;
    this.textTitle = textTitle;
    this.tvRecyclerItemFriendExpandTitlePerson = tvRecyclerItemFriendExpandTitlePerson;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters. addView below attaches the root,
    // and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.espwechatview_recycler_item_xingji_friend_expand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding bind(
      @NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // Lookup order is arrow, title, then person text; a failure at any step breaks out with id
    // naming that child.
    missingId: {
      id = R.id.iv_recycler_item_friend_expand_title_arrow;
      ImageView ivRecyclerItemFriendExpandTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerItemFriendExpandTitleArrow == null) {
        break missingId;
      }

      // No lookup and no change to id here: the container is the root, so this step cannot fail,
      // and a later failure still reports the correct id.
      LinearLayout llFriendExpandTitle = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_friend_expand_title_person;
      TextView tvRecyclerItemFriendExpandTitlePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemFriendExpandTitlePerson == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, though the
      // same cast has already run for llFriendExpandTitle.
      return new EspwechatviewRecyclerItemXingjiFriendExpandTitleBinding((LinearLayout) rootView,
          ivRecyclerItemFriendExpandTitleArrow, llFriendExpandTitle, textTitle,
          tvRecyclerItemFriendExpandTitlePerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
