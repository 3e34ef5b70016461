/*
 * Holds typed references to the root and seven children of the task_item_approve_details_content
 * layout, including a WrapContentHeightViewPager and two LinearLayouts. Callers reach it through
 * either inflate overload or by passing an existing view to bind. All paths end in bind, which
 * checks every required id before building the holder. A layout missing any listed id makes bind
 * throw instead of returning a partly filled binding.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.WrapContentHeightViewPager;

public final class TaskItemApproveDetailsContentBinding implements ViewBinding {
  /**
   * Same object as llItem; returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDocs;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final TextView tvConter;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTableName;

  @NonNull
  public final WrapContentHeightViewPager vpDetailsContent;

  private TaskItemApproveDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDocs, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlViewPager, @NonNull TextView tvConter, @NonNull TextView tvNum,
      @NonNull TextView tvTableName, @NonNull WrapContentHeightViewPager vpDetailsContent) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llDocs = llDocs;
    this.llItem = llItem;
    this.rlViewPager = rlViewPager;
    this.tvConter = tvConter;
    this.tvNum = tvNum;
    this.tvTableName = tvTableName;
    this.vpDetailsContent = vpDetailsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemApproveDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes and returns the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemApproveDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so root is always this layout's own LinearLayout;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.task_item_approve_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemApproveDetailsContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_container;
      // The result type is inferred from the variable, so a view with this id but of another class
      // throws ClassCastException.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_docs;
      LinearLayout llDocs = ViewBindings.findChildViewById(rootView, id);
      if (llDocs == null) {
        break missingId;
      }

      // No lookup for llItem: it is the root cast to LinearLayout, so it cannot be missing, but a
      // root of a different class throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rl_view_pager;
      RelativeLayout rlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rlViewPager == null) {
        break missingId;
      }

      id = R.id.tv_conter;
      TextView tvConter = ViewBindings.findChildViewById(rootView, id);
      if (tvConter == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_table_name;
      TextView tvTableName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableName == null) {
        break missingId;
      }

      id = R.id.vp_details_content;
      WrapContentHeightViewPager vpDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailsContent == null) {
        break missingId;
      }

      return new TaskItemApproveDetailsContentBinding((LinearLayout) rootView, llContainer, llDocs,
          llItem, rlViewPager, tvConter, tvNum, tvTableName, vpDetailsContent);
    }
    // Example: if ll_container and ll_docs resolve but rl_view_pager does not, id holds
    // R.id.rl_view_pager and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
