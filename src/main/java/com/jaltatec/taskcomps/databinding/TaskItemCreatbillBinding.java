/*
 * Binds the task_item_creatbill layout: a LinearLayout root, a RoundAngleImageView and a title
 * TextView. The inflate overloads inflate the layout and pass its root to bind. bind looks up both
 * children by id and either builds the binding or throws, naming the first id not found.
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

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemCreatbillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private TaskItemCreatbillBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemCreatbillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied until a
    // container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemCreatbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attaching is asked for, addView does it, so the binding's
    // root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.task_item_creatbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemCreatbillBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The search covers the root's descendants. If the view under iv_icon is not a
      // RoundAngleImageView, this assignment throws ClassCastException.
      RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaskItemCreatbillBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
