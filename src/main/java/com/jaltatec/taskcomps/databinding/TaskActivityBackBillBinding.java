/*
 * Binds the task_activity_back_bill layout's views to typed fields along the same
 * inflate-then-bind path. inflate produces the root, and bind looks up each required child by ID.
 * It then either builds the binding or throws a NullPointerException that names the first missing
 * ID. One child is the root of an included layout, so bind wraps it in a LayoutWechatTitleBinding
 * instead of storing the raw view.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;
import com.jaltatec.taskcomps.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 收回单据页面
 */
public final class TaskActivityBackBillBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field points at the same view.
   */
  private final LinearLayout rootView_;

  public final LinearLayout rootView;

  public final QMUIEmptyView emptyView;

  public final EditText etYj;

  public final LinearLayout rlPending;

  public final RecyclerView rvNode;

  public final SmartRefreshLayout smartrefreshLayout;

  /**
   * A nested binding rather than a view; its own fields reach the views inside the included title
   * layout.
   */
  public final LayoutWechatTitleBinding title;

  public final TextView tvBackBill;

  private TaskActivityBackBillBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull EditText etYj,
      @NonNull LinearLayout rlPending, @NonNull LinearLayout rootView1, @NonNull RecyclerView rvNode,
      @NonNull SmartRefreshLayout smartrefreshLayout,
      @NonNull LayoutWechatTitleBinding title, @NonNull TextView tvBackBill) {
    this.rootView_ = rootView;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.rlPending = rlPending;
    this.rootView = rootView1;
    this.rvNode = rvNode;
    this.smartrefreshLayout = smartrefreshLayout;
    this.title = title;
    this.tvBackBill = tvBackBill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskActivityBackBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityBackBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true, parent must be
    // non-null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.task_activity_back_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityBackBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.rl_pending;
      LinearLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here
      // instead of taking the missing-ID path.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rv_node;
      RecyclerView rvNode = ViewBindings.findChildViewById(rootView, id);
      if (rvNode == null) {
        break missingId;
      }

      id = R.id.smartrefreshLayout;
      SmartRefreshLayout smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout, which is handed to
      // that layout's own bind below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found title view, so callers reach its inner views through the title field
      // instead of searching again.
      LayoutWechatTitleBinding binding_title = LayoutWechatTitleBinding.bind(title);

      id = R.id.tv_back_bill;
      TextView tvBackBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBackBill == null) {
        break missingId;
      }

      return new TaskActivityBackBillBinding((LinearLayout) rootView, emptyView, etYj,
          rlPending, rootView1, rvNode, smartrefreshLayout, binding_title, tvBackBill);
    }
    // id still holds the last value assigned before the break, which is the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
