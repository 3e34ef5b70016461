/*
 * Binds the task_item_bill_fenlu_viewpager layout: a LinearLayout root holding a
 * RoundAngleImageView, a FlexboxLayout, a RelativeLayout, three TextViews, another LinearLayout
 * and a WrapContentHeightViewPager. All construction goes through bind, reached directly or from
 * either inflate overload. bind only returns once all eight looked-up children exist, and the root
 * itself fills both the private root field and llItem. Field types differ from the similarly named
 * approve-details binding: llDocs is a FlexboxLayout and the pager field is viewpager, so the two
 * bindings are not interchangeable.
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

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.WrapContentHeightViewPager;
import com.google.android.flexbox.FlexboxLayout;

public final class TaskItemBillFenluViewpagerBinding implements ViewBinding {
  /**
   * Shared with llItem; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as FlexboxLayout despite the ll prefix. The lookup in bind casts to this type, so the
   * ll_docs view in the layout must be one.
   */
  @NonNull
  public final FlexboxLayout llDocs;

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
  public final WrapContentHeightViewPager viewpager;

  private TaskItemBillFenluViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull FlexboxLayout llDocs, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlViewPager, @NonNull TextView tvConter, @NonNull TextView tvNum,
      @NonNull TextView tvTableName, @NonNull WrapContentHeightViewPager viewpager) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.llDocs = llDocs;
    this.llItem = llItem;
    this.rlViewPager = rlViewPager;
    this.tvConter = tvConter;
    this.tvNum = tvNum;
    this.tvTableName = tvTableName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillFenluViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillFenluViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the view is added afterwards, so
    // bind still receives this layout's root, not the parent. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.task_item_bill_fenlu_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillFenluViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_docs;
      FlexboxLayout llDocs = ViewBindings.findChildViewById(rootView, id);
      if (llDocs == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it needs no id and cannot trigger the
      // missing-view path.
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

      id = R.id.viewpager;
      WrapContentHeightViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new TaskItemBillFenluViewpagerBinding((LinearLayout) rootView, ivIcon, llContainer,
          llDocs, llItem, rlViewPager, tvConter, tvNum, tvTableName, viewpager);
    }
    // Example: with iv_icon missing, the first check breaks with id set to R.id.iv_icon and none
    // of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
