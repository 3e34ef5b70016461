/*
 * Binds the task_item_details_content layout. It holds a LinearLayout root, an icon, three
 * TextViews, two LinearLayouts, a RelativeLayout and a WrapContentHeightViewPager, all required.
 * inflate passes the inflated root to bind. bind resolves each child by id in a fixed order and
 * throws naming the first missing id. The llItem field and getRoot return the same view, since
 * bind takes llItem from the root.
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

public final class TaskItemDetailsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDocs;

  /**
   * Same object as rootView. bind assigns it from the root by cast, not by a child lookup.
   */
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

  private TaskItemDetailsContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llDocs, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlViewPager, @NonNull TextView tvConter, @NonNull TextView tvNum,
      @NonNull TextView tvTableName, @NonNull WrapContentHeightViewPager vpDetailsContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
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
  public static TaskItemDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes have no container to turn them
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. Attaching is done
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_item_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemDetailsContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's id.
    int id;
    missingId: {
      // Order fixes the error reported: with iv_icon and tv_num both absent, the exception names
      // iv_icon, because the block is left at the first failure.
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
      LinearLayout llDocs = ViewBindings.findChildViewById(rootView, id);
      if (llDocs == null) {
        break missingId;
      }

      // No lookup or null check: the value is the root itself, so it cannot be missing. id still
      // holds ll_docs here but is reassigned before the next break.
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
      // Last of eight lookups. Only when all succeed does the constructor run, so a binding never
      // holds a null child.
      WrapContentHeightViewPager vpDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailsContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before any binding
      // exists.
      return new TaskItemDetailsContentBinding((LinearLayout) rootView, ivIcon, llContainer, llDocs,
          llItem, rlViewPager, tvConter, tvNum, tvTableName, vpDetailsContent);
    }
    // The id left by the failed step names the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
