/*
 * Binds the chat_item_meeting layout: a root LinearLayout with two ImageViews and five TextViews.
 * The two inflate overloads build the tree from the layout resource and always finish in bind,
 * which also serves callers who already hold the inflated view. bind resolves the seven children
 * one after another and either returns a fully populated binding or throws, reporting the first
 * child it could not find.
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

public final class ChatItemMeetingBinding implements ViewBinding {
  /**
   * No public field aliases the root here; reach it through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeetingBigPic;

  @NonNull
  public final ImageView ivMeetingSmallPic;

  @NonNull
  public final TextView tvMeetingId;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingOwner;

  @NonNull
  public final TextView tvMeetingRole;

  @NonNull
  public final TextView tvMeetingTime;

  private ChatItemMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMeetingBigPic, @NonNull ImageView ivMeetingSmallPic,
      @NonNull TextView tvMeetingId, @NonNull TextView tvMeetingName,
      @NonNull TextView tvMeetingOwner, @NonNull TextView tvMeetingRole,
      @NonNull TextView tvMeetingTime) {
    this.rootView = rootView;
    this.ivMeetingBigPic = ivMeetingBigPic;
    this.ivMeetingSmallPic = ivMeetingSmallPic;
    this.tvMeetingId = tvMeetingId;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingOwner = tvMeetingOwner;
    this.tvMeetingRole = tvMeetingRole;
    this.tvMeetingTime = tvMeetingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root's XML layout params are
    // dropped because there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false, then adding by hand, keeps the return
    // value equal to the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.chat_item_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMeetingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Seven lookups, each guarded; the first null stops the rest, so only one missing ID is
    // reported per call even if several are absent.
    missingId: {
      id = R.id.iv_meeting_big_pic;
      ImageView ivMeetingBigPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingBigPic == null) {
        break missingId;
      }

      id = R.id.iv_meeting_small_pic;
      ImageView ivMeetingSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingSmallPic == null) {
        break missingId;
      }

      id = R.id.tv_meeting_id;
      TextView tvMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingId == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_meeting_owner;
      TextView tvMeetingOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingOwner == null) {
        break missingId;
      }

      id = R.id.tv_meeting_role;
      TextView tvMeetingRole = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingRole == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      // Built only when all seven lookups succeed; the LinearLayout cast comes last and throws
      // ClassCastException on any other root type.
      return new ChatItemMeetingBinding((LinearLayout) rootView, ivMeetingBigPic, ivMeetingSmallPic,
          tvMeetingId, tvMeetingName, tvMeetingOwner, tvMeetingRole, tvMeetingTime);
    }
    // id here is whatever was assigned just before the break, e.g. R.id.tv_meeting_role if the
    // first five lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
