/*
 * Binds the four children of one sub-item row layout: a portrait image, name and status texts, and
 * a spacer view. These become typed fields, so an adapter can set them without repeated lookups.
 * inflate inflates the layout and hands the root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all four are found; the first missing child
 * stops the lookups and ends in a NullPointerException naming that id's resource.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * 星迹好友-子节点item
 */
public final class EspwechatviewRecyclerItemXingjiFriendExpandSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLinkmanFriendPortrait;

  @NonNull
  public final TextView tvLinkmanFriendName;

  @NonNull
  public final TextView tvLinkmanFriendStatus;

  @NonNull
  public final View viewSpace1;

  private EspwechatviewRecyclerItemXingjiFriendExpandSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLinkmanFriendPortrait, @NonNull TextView tvLinkmanFriendName,
      @NonNull TextView tvLinkmanFriendStatus, @NonNull View viewSpace1) {
    this.rootView = rootView;
    this.ivLinkmanFriendPortrait = ivLinkmanFriendPortrait;
    this.tvLinkmanFriendName = tvLinkmanFriendName;
    this.tvLinkmanFriendStatus = tvLinkmanFriendStatus;
    this.viewSpace1 = viewSpace1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape the root's layout parameters; the inflater never attaches, so
    // root is the row itself. Attaching, when asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.espwechatview_recycler_item_xingji_friend_expand_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspwechatviewRecyclerItemXingjiFriendExpandSubBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the child that was not
    // found, so the code after the block knows which one to report.
    missingId: {
      id = R.id.iv_linkman_friend_portrait;
      ImageView ivLinkmanFriendPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkmanFriendPortrait == null) {
        break missingId;
      }

      id = R.id.tv_linkman_friend_name;
      TextView tvLinkmanFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanFriendName == null) {
        break missingId;
      }

      id = R.id.tv_linkman_friend_status;
      TextView tvLinkmanFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkmanFriendStatus == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new EspwechatviewRecyclerItemXingjiFriendExpandSubBinding((ConstraintLayout) rootView,
          ivLinkmanFriendPortrait, tvLinkmanFriendName, tvLinkmanFriendStatus, viewSpace1);
    }
    // getResourceName turns the numeric id into its resource name. For example, when only the
    // status text is missing, the message names the entry tv_linkman_friend_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
