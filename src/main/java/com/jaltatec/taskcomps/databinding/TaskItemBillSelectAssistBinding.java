/*
 * Holds the views of an inflated task_item_bill_select_assist layout: a LinearLayout root with an
 * ImageView, a LinearLayout and four TextViews beneath it. The inflate overloads hand the inflated
 * root to bind, which looks up the six children by id in order and constructs the binding only
 * when all exist; otherwise it throws, naming the first absent one.
 */
package com.jaltatec.taskcomps.databinding;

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

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout file
 * <code>task_item_bill_select_assist.xml</code>.
 */
public final class TaskItemBillSelectAssistBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llNode;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTaskName;

  private TaskItemBillSelectAssistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llNode, @NonNull TextView tvDeptName,
      @NonNull TextView tvName, @NonNull TextView tvOrgName, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llNode = llNode;
    this.tvDeptName = tvDeptName;
    this.tvName = tvName;
    this.tvOrgName = tvOrgName;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillSelectAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillSelectAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; parent, when
    // given, only provides layout parameters.
    View root = inflater.inflate(R.layout.task_item_bill_select_assist, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillSelectAssistBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so on break it names the missing view;
    // with both tv_dept_name and tv_org_name absent, tv_dept_name is reported because it comes
    // first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_node;
      LinearLayout llNode = ViewBindings.findChildViewById(rootView, id);
      if (llNode == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new TaskItemBillSelectAssistBinding((LinearLayout) rootView, ivImage, llNode,
          tvDeptName, tvName, tvOrgName, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
