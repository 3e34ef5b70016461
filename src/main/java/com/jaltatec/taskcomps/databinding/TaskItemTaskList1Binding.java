/*
 * Gives typed access to the views of one list-item layout with a LinearLayout root. These include
 * a checkbox, an edit field, several images, nested linear and relative layouts, four
 * RecyclerViews, many text views and a plain divider view. Either inflate method inflates the
 * layout and hands its root to bind. bind looks up all 32 child views by ID, stops at the first
 * one missing with a NullPointerException naming it, and calls the private constructor only when
 * all are found. The resulting object keeps those same references for its whole lifetime, with
 * getRoot returning the outer LinearLayout.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemTaskList1Binding implements ViewBinding {
  /**
   * Not public like the child fields; getRoot is the only way to reach it, and it is the very view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final ImageView ivIconLc;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final ImageView ivTx;

  /**
   * Declared as a RelativeLayout even though the name starts with ll. The type here, not the
   * prefix, is what the view with this ID must be, or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llAffix;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llTaskBaseInfo;

  @NonNull
  public final LinearLayout llToDetails;

  @NonNull
  public final RelativeLayout llYx;

  /**
   * A RecyclerView despite the lv prefix, so the view under lv_top must be a RecyclerView.
   */
  @NonNull
  public final RecyclerView lvTop;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout rlLc;

  @NonNull
  public final RelativeLayout rlPending;

  @NonNull
  public final RecyclerView rvAffix;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * A RelativeLayout despite the rv prefix, unlike rvAffix, rvHistory and rvYx, which really are
   * RecyclerViews.
   */
  @NonNull
  public final RelativeLayout rvTopInfo;

  @NonNull
  public final RecyclerView rvYx;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAffix;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuhui;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToDetails;

  @NonNull
  public final TextView tvTuihui;

  @NonNull
  public final TextView tvYwbm;

  @NonNull
  public final TextView tvYx;

  @NonNull
  public final TextView tvZzjg;

  /**
   * Typed as plain View, so any widget carrying view_line_divider satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View viewLineDivider;

  private TaskItemTaskList1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBox,
      @NonNull EditText etYj, @NonNull ImageView ivIconLc, @NonNull ImageView ivStatusIcon,
      @NonNull ImageView ivTx, @NonNull RelativeLayout llAffix, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llTaskBaseInfo, @NonNull LinearLayout llToDetails,
      @NonNull RelativeLayout llYx, @NonNull RecyclerView lvTop, @NonNull ImageView rightArrow,
      @NonNull LinearLayout rlItem, @NonNull LinearLayout rlLc, @NonNull RelativeLayout rlPending,
      @NonNull RecyclerView rvAffix, @NonNull RecyclerView rvHistory,
      @NonNull RelativeLayout rvTopInfo, @NonNull RecyclerView rvYx, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvAffix, @NonNull TextView tvConfirm,
      @NonNull TextView tvName, @NonNull TextView tvQuhui, @NonNull TextView tvStatus,
      @NonNull TextView tvToDetails, @NonNull TextView tvTuihui, @NonNull TextView tvYwbm,
      @NonNull TextView tvYx, @NonNull TextView tvZzjg, @NonNull View viewLineDivider) {
    // All fields are final and set once here, so a binding always refers to the views found in the
    // one bind call that made it. Binding a different view means calling bind again and getting a
    // new object.
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.etYj = etYj;
    this.ivIconLc = ivIconLc;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTx = ivTx;
    this.llAffix = llAffix;
    this.llLayout1 = llLayout1;
    this.llTaskBaseInfo = llTaskBaseInfo;
    this.llToDetails = llToDetails;
    this.llYx = llYx;
    this.lvTop = lvTop;
    this.rightArrow = rightArrow;
    this.rlItem = rlItem;
    this.rlLc = rlLc;
    this.rlPending = rlPending;
    this.rvAffix = rvAffix;
    this.rvHistory = rvHistory;
    this.rvTopInfo = rvTopInfo;
    this.rvYx = rvYx;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAffix = tvAffix;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvQuhui = tvQuhui;
    this.tvStatus = tvStatus;
    this.tvToDetails = tvToDetails;
    this.tvTuihui = tvTuihui;
    this.tvYwbm = tvYwbm;
    this.tvYx = tvYx;
    this.tvZzjg = tvZzjg;
    this.viewLineDivider = viewLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object handed to bind, typed as LinearLayout through the covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static TaskItemTaskList1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemTaskList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root, which bind needs to
    // cast, instead of parent. Attaching happens by hand afterwards, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_item_task_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemTaskList1Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in alphabetical order of ID name and stop at the first miss. With both tv_name
    // and tv_zzjg absent, only tv_name is reported; once it is present, a new bind would then
    // report tv_zzjg.
    missingId: {
      id = R.id.cb_box;
      // Each lookup returns whatever view has the ID, cast to the declared type on assignment. So
      // a view of a different class under cb_box throws ClassCastException here instead of taking
      // the missing-ID path.
      CheckBox cbBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.iv_icon_lc;
      ImageView ivIconLc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLc == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_affix;
      // Must resolve to a RelativeLayout, matching the field type rather than the ll prefix.
      RelativeLayout llAffix = ViewBindings.findChildViewById(rootView, id);
      if (llAffix == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_task_base_info;
      LinearLayout llTaskBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_to_details;
      LinearLayout llToDetails = ViewBindings.findChildViewById(rootView, id);
      if (llToDetails == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      RelativeLayout llYx = ViewBindings.findChildViewById(rootView, id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.lv_top;
      // Must resolve to a RecyclerView even though the name begins with lv.
      RecyclerView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_lc;
      LinearLayout rlLc = ViewBindings.findChildViewById(rootView, id);
      if (rlLc == null) {
        break missingId;
      }

      id = R.id.rl_pending;
      RelativeLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      id = R.id.rv_affix;
      RecyclerView rvAffix = ViewBindings.findChildViewById(rootView, id);
      if (rvAffix == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_top_info;
      // Must resolve to a RelativeLayout, unlike the other rv_ IDs in this method, which are
      // RecyclerViews.
      RelativeLayout rvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInfo == null) {
        break missingId;
      }

      id = R.id.rv_yx;
      RecyclerView rvYx = ViewBindings.findChildViewById(rootView, id);
      if (rvYx == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_affix;
      TextView tvAffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAffix == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quhui;
      TextView tvQuhui = ViewBindings.findChildViewById(rootView, id);
      if (tvQuhui == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_details;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      id = R.id.tv_tuihui;
      TextView tvTuihui = ViewBindings.findChildViewById(rootView, id);
      if (tvTuihui == null) {
        break missingId;
      }

      id = R.id.tv_ywbm;
      TextView tvYwbm = ViewBindings.findChildViewById(rootView, id);
      if (tvYwbm == null) {
        break missingId;
      }

      id = R.id.tv_yx;
      TextView tvYx = ViewBindings.findChildViewById(rootView, id);
      if (tvYx == null) {
        break missingId;
      }

      id = R.id.tv_zzjg;
      TextView tvZzjg = ViewBindings.findChildViewById(rootView, id);
      if (tvZzjg == null) {
        break missingId;
      }

      id = R.id.view_line_divider;
      // The target type is View, so this step cannot fail by type, only by the ID being absent.
      View viewLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two views of the same type, such as tv1 and tv2 or rvAffix and rvHistory, would
      // still compile but bind each to the wrong field.
      return new TaskItemTaskList1Binding((LinearLayout) rootView, cbBox, etYj, ivIconLc,
          ivStatusIcon, ivTx, llAffix, llLayout1, llTaskBaseInfo, llToDetails, llYx, lvTop,
          rightArrow, rlItem, rlLc, rlPending, rvAffix, rvHistory, rvTopInfo, rvYx, tv1, tv2,
          tvAffix, tvConfirm, tvName, tvQuhui, tvStatus, tvToDetails, tvTuihui, tvYwbm, tvYx,
          tvZzjg, viewLineDivider);
    }
    // Runs only after a break, never after the return above. getResourceName gives the name in
    // package:type/entry form, so if tv_status is the first miss the message ends in id/tv_status
    // after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
