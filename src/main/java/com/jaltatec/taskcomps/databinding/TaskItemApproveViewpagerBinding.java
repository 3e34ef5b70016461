/*
 * Binds the task_item_approve_viewpager layout, whose ConstraintLayout root must contain one
 * RecyclerView with id rv_item_content. Both inflate overloads route to bind, which returns the
 * holder or throws a NullPointerException naming the id when that child is absent.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemApproveViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemContent;

  private TaskItemApproveViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemContent) {
    this.rootView = rootView;
    this.rvItemContent = rvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemApproveViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemApproveViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply its layout params while keeping
    // root as this layout's own ConstraintLayout for bind. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.task_item_approve_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemApproveViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_item_content;
      RecyclerView rvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (rvItemContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new TaskItemApproveViewpagerBinding((ConstraintLayout) rootView, rvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
