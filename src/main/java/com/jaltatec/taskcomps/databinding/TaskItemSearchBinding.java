/*
 * Binds the task_item_search layout, whose top view is a FrameLayout, to six required children: an
 * icon, an arrow image, a RelativeLayout row and three TextViews. bind resolves them in declared
 * order and builds the binding only when all are found; otherwise it throws naming the first
 * missing id. Both inflate overloads go through bind, so every instance holds non-null fields.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView ivIcon;

  @NonNull
  public final ImageView rightArrow;

  /**
   * A child found by the rl_taskItem id; it is not the FrameLayout root.
   */
  @NonNull
  public final RelativeLayout rlTaskItem;

  @NonNull
  public final TextView tvCountRight;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private TaskItemSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView ivIcon, @NonNull ImageView rightArrow,
      @NonNull RelativeLayout rlTaskItem, @NonNull TextView tvCountRight,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rightArrow = rightArrow;
    this.rlTaskItem = rlTaskItem;
    this.tvCountRight = tvCountRight;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes are not applied until a container
    // sets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. Attaching happens only
    // through addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.task_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // If iv_icon and tv_msg are both absent, the exception names iv_icon, the first lookup that
      // fails.
      id = R.id.iv_icon;
      RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The lookup uses the mixed-case rl_taskItem id as written; a layout without a view under
      // that id makes bind throw.
      id = R.id.rl_taskItem;
      RelativeLayout rlTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskItem == null) {
        break missingId;
      }

      id = R.id.tv_count_right;
      TextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRight == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the missing-id
      // message.
      return new TaskItemSearchBinding((FrameLayout) rootView, ivIcon, rightArrow, rlTaskItem,
          tvCountRight, tvMsg, tvTitle);
    }
    // getResourceName gives the full name of the id left by the failed step for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
