/*
 * Binds the task_item_notice layout: a LinearLayout root, also exposed as llMessage, and three
 * required TextViews. bind resolves tv_msg, tv_subtitle and tv_task_title in that order and throws
 * naming the first one not found. inflate only inflates and delegates to bind.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTaskTitle;

  private TaskItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMessage,
      @NonNull TextView tvMsg, @NonNull TextView tvSubtitle, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.llMessage = llMessage;
    this.tvMsg = tvMsg;
    this.tvSubtitle = tvSubtitle;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the inflated root. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Taken from the root before id is first set. This is allowed because every break follows an
      // assignment to id, so the throw never reads it unset.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Built only after all three TextViews were found.
      return new TaskItemNoticeBinding((LinearLayout) rootView, llMessage, tvMsg, tvSubtitle,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
