/*
 * Binds the task_item_bill_taskhistory layout to its LinearLayout root and six required child
 * views, held as final fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind finds each child by id and either builds the binding or throws, so no instance holds
 * a null field. Callers reach the children through the public fields and the top view through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemBillTaskhistoryBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconLc;

  @NonNull
  public final LinearLayout llToDetails;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToDetails;

  private TaskItemBillTaskhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconLc, @NonNull LinearLayout llToDetails,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvToDetails) {
    this.rootView = rootView;
    this.ivIconLc = ivIconLc;
    this.llToDetails = llToDetails;
    this.rvHistory = rvHistory;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvToDetails = tvToDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillTaskhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to turn them into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillTaskhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params; adding by hand
    // afterwards keeps the returned view the inflated root rather than parent. With attachToParent
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.task_item_bill_taskhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillTaskhistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both ll_to_details and tv_status are absent, the
      // exception names ll_to_details.
      id = R.id.iv_icon_lc;
      ImageView ivIconLc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLc == null) {
        break missingId;
      }

      id = R.id.ll_to_details;
      LinearLayout llToDetails = ViewBindings.findChildViewById(rootView, id);
      if (llToDetails == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_details;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      // A layout whose top view is not a LinearLayout fails here with ClassCastException, not with
      // the missing-id message.
      return new TaskItemBillTaskhistoryBinding((LinearLayout) rootView, ivIconLc, llToDetails,
          rvHistory, tvStatus, tvTitle, tvToDetails);
    }
    // getResourceName turns the int id into its full resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
