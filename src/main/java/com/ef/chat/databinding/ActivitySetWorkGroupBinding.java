/*
 * Binds the set-work-group layout to final fields: a LinearLayout root, a SwipeMenuListView from
 * the swipemenulistview library, an avatar image, two RelativeLayouts and two text views. Either
 * inflate overload ends in bind, which fetches the six children by id in a fixed order. If one is
 * missing, bind throws with that id's name instead of returning a partial holder.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.R;

public final class ActivitySetWorkGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as SwipeMenuListView, so the layout must declare that class or a subclass under
   * groupListView; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuListView groupListView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final RelativeLayout reAvatar;

  @NonNull
  public final RelativeLayout rlWorkGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkGroup;

  private ActivitySetWorkGroupBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView groupListView, @NonNull ImageView ivAvatar1,
      @NonNull RelativeLayout reAvatar, @NonNull RelativeLayout rlWorkGroup,
      @NonNull TextView tvName, @NonNull TextView tvWorkGroup) {
    this.rootView = rootView;
    this.groupListView = groupListView;
    this.ivAvatar1 = ivAvatar1;
    this.reAvatar = reAvatar;
    this.rlWorkGroup = rlWorkGroup;
    this.tvName = tvName;
    this.tvWorkGroup = tvWorkGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetWorkGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the returned root is not attached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetWorkGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the layout root rather than the parent. When
    // attachToParent is set, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_work_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetWorkGroupBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Every lookup writes its id first, so leaving the block by break keeps the failing id for the
    // message.
    missingId: {
      id = R.id.groupListView;
      SwipeMenuListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.re_avatar;
      RelativeLayout reAvatar = ViewBindings.findChildViewById(rootView, id);
      if (reAvatar == null) {
        break missingId;
      }

      id = R.id.rl_work_group;
      RelativeLayout rlWorkGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_group;
      TextView tvWorkGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGroup == null) {
        break missingId;
      }

      return new ActivitySetWorkGroupBinding((LinearLayout) rootView, groupListView, ivAvatar1,
          reAvatar, rlWorkGroup, tvName, tvWorkGroup);
    }
    // Example: if re_avatar is absent, the first two steps pass, the third breaks, and the thrown
    // message names re_avatar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
