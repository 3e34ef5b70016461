/*
 * Binds the views of the task_activity_approve_details layout to typed public fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind can also be used directly on an already inflated root. It looks up every required
 * child by ID in a fixed order and passes the results to the private constructor. If any child is
 * absent, bind throws a NullPointerException that names the first missing ID, instead of returning
 * a partly filled binding. All fields are final, so one instance reflects a single view tree for
 * its whole life.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;

/**
 * 单据审批详情
 */
public final class TaskActivityApproveDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes one
   * root view for both constructor arguments.
   */
  private final LinearLayoutCompat rootView_;

  /**
   * A public alias of the root, assigned from rootView1, which bind gets by casting the same view
   * that becomes rootView_.
   */
  public final LinearLayoutCompat rootView;

  public final CommonTitleBar commonTitleBar;

  public final EditText etYj;

  /**
   * Bound as a TextView despite its prefix, so only TextView calls apply. Changing the widget type
   * in the layout needs a matching change here and in bind.
   */
  public final TextView ivConfirm;

  public final ImageView ivIconLc;

  public final RoundImageView ivTx;

  public final LinearLayout llAffix;

  public final LinearLayout llConfirm;
  //收回
  public final LinearLayout llRetake;

  public final LinearLayout llShowMore;

  public final LinearLayout llToDetails;

  public final LinearLayout llYx;

  public final RecyclerView lvTop;

  public final ImageView rightArrow;

  /**
   * Bound as a LinearLayout, not a RelativeLayout.
   */
  public final LinearLayout rlLc;

  public final RecyclerView rvAffix;

  /**
   * Bound as a RelativeLayout, not a RecyclerView; the same holds for rvTopInfo.
   */
  public final RelativeLayout rvBottom;

  public final RecyclerView rvContent;

  public final RecyclerView rvHistory;

  public final RelativeLayout rvTopInfo;

  public final RecyclerView rvYx;

  public final TextView tv2;

  public final TextView tvAffix;

  public final TextView tvBack;

  public final TextView tvName;
  //收回
  public final TextView tvRetake;

  public final TextView tvShowMore;

  public final TextView tvStatus;

  public final TextView tvToAffixList;

  public final TextView tvToDetails;

  public final TextView tvToImageList;

  public final TextView tvYwbm;

  public final TextView tvYx;

  public final TextView tvZzjg;

  /**
   * Looked up as a plain View, so any view type with this ID in the layout satisfies bind.
   */
  public final View viewLineDivider;

  /**
   * Only bind calls this constructor. The parameter order must match the argument list in bind
   * exactly, because many neighbouring parameters share a type, and a swapped pair would compile
   * yet wire the wrong views.
   */
  private TaskActivityApproveDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTitleBar commonTitleBar, @NonNull EditText etYj, @NonNull TextView ivConfirm,
      @NonNull ImageView ivIconLc, @NonNull RoundImageView ivTx, @NonNull LinearLayout llAffix,
      @NonNull LinearLayout llConfirm,@NonNull LinearLayout llRetake, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llToDetails, @NonNull LinearLayout llYx, @NonNull RecyclerView lvTop,
      @NonNull ImageView rightArrow, @NonNull LinearLayout rlLc,
      @NonNull LinearLayoutCompat rootView1, @NonNull RecyclerView rvAffix,
      @NonNull RelativeLayout rvBottom, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvHistory, @NonNull RelativeLayout rvTopInfo,
      @NonNull RecyclerView rvYx, @NonNull TextView tv2, @NonNull TextView tvAffix,
      @NonNull TextView tvBack, @NonNull TextView tvName,
      @NonNull TextView tvRetake, @NonNull TextView tvShowMore, @NonNull TextView tvStatus,
      @NonNull TextView tvToAffixList, @NonNull TextView tvToDetails,
      @NonNull TextView tvToImageList, @NonNull TextView tvYwbm, @NonNull TextView tvYx,
      @NonNull TextView tvZzjg, @NonNull View viewLineDivider) {
    // rootView and rootView1 arrive as the same object, so rootView_ and rootView end up pointing
    // at one view.
    this.rootView_ = rootView;
    this.commonTitleBar = commonTitleBar;
    this.etYj = etYj;
    this.ivConfirm = ivConfirm;
    this.ivIconLc = ivIconLc;
    this.ivTx = ivTx;
    this.llAffix = llAffix;
    this.llConfirm = llConfirm;
    this.llRetake = llRetake;
    this.llShowMore = llShowMore;
    this.llToDetails = llToDetails;
    this.llYx = llYx;
    this.lvTop = lvTop;
    this.rightArrow = rightArrow;
    this.rlLc = rlLc;
    this.rootView = rootView1;
    this.rvAffix = rvAffix;
    this.rvBottom = rvBottom;
    this.rvContent = rvContent;
    this.rvHistory = rvHistory;
    this.rvTopInfo = rvTopInfo;
    this.rvYx = rvYx;
    this.tv2 = tv2;
    this.tvAffix = tvAffix;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvRetake = tvRetake;
    this.tvShowMore = tvShowMore;
    this.tvStatus = tvStatus;
    this.tvToAffixList = tvToAffixList;
    this.tvToDetails = tvToDetails;
    this.tvToImageList = tvToImageList;
    this.tvYwbm = tvYwbm;
    this.tvYx = tvYx;
    this.tvZzjg = tvZzjg;
    this.viewLineDivider = viewLineDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view that was passed to bind, which is the top of the bound view tree.
    return rootView_;
  }

  @NonNull
  public static TaskActivityApproveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityApproveDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only builds the
    // root's LayoutParams. Attaching is done by hand below, so bind always gets the layout's own
    // root and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.task_activity_approve_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityApproveDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break out of the labelled block it still holds the
    // ID that was not found.
    int id;
    // Each missing view breaks out of this block instead of returning, and control falls through
    // to the error path. Reaching the return inside therefore means all 34 lookups succeeded.
    missingId: {
      id = R.id.commonTitleBar;
      // findChildViewById searches the root's descendants. The assignment to a typed local is an
      // unchecked generic cast, so a view of another type with this ID fails with
      // ClassCastException here instead of taking the missing-ID path.
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      TextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon_lc;
      ImageView ivIconLc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLc == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      RoundImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_affix;
      LinearLayout llAffix = ViewBindings.findChildViewById(rootView, id);
      if (llAffix == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_retake;
      LinearLayout llRetake = ViewBindings.findChildViewById(rootView, id);
      if (llRetake == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_to_details;
      LinearLayout llToDetails = ViewBindings.findChildViewById(rootView, id);
      if (llToDetails == null) {
        break missingId;
      }

      id = R.id.ll_yx;
      LinearLayout llYx = ViewBindings.findChildViewById(rootView, id);
      if (llYx == null) {
        break missingId;
      }

      id = R.id.lv_top;
      RecyclerView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rl_lc;
      LinearLayout rlLc = ViewBindings.findChildViewById(rootView, id);
      if (rlLc == null) {
        break missingId;
      }

      // Casting the root is not guarded by the missing-ID path. A root of another type throws
      // ClassCastException here, and only after the 14 lookups above have passed.
      LinearLayoutCompat rootView1 = (LinearLayoutCompat) rootView;

      id = R.id.rv_affix;
      RecyclerView rvAffix = ViewBindings.findChildViewById(rootView, id);
      if (rvAffix == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_top_info;
      RelativeLayout rvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInfo == null) {
        break missingId;
      }

      id = R.id.rv_yx;
      RecyclerView rvYx = ViewBindings.findChildViewById(rootView, id);
      if (rvYx == null) {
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

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_affix_list;
      TextView tvToAffixList = ViewBindings.findChildViewById(rootView, id);
      if (tvToAffixList == null) {
        break missingId;
      }

      id = R.id.tv_to_details;
      TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetails == null) {
        break missingId;
      }

      id = R.id.tv_to_image_list;
      TextView tvToImageList = ViewBindings.findChildViewById(rootView, id);
      if (tvToImageList == null) {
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
      View viewLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDivider == null) {
        break missingId;
      }

      // This cast repeats the one stored in rootView1, so both root fields refer to the same view.
      return new TaskActivityApproveDetailsBinding((LinearLayoutCompat) rootView,
          commonTitleBar, etYj, ivConfirm, ivIconLc, ivTx, llAffix, llConfirm,llRetake,
          llShowMore, llToDetails, llYx, lvTop, rightArrow, rlLc, rootView1, rvAffix, rvBottom,
          rvContent, rvHistory, rvTopInfo, rvYx, tv2, tvAffix, tvBack, tvName,
          tvRetake,tvShowMore, tvStatus, tvToAffixList, tvToDetails, tvToImageList, tvYwbm, tvYx,
          tvZzjg, viewLineDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the first absent view in lookup order. For example, a layout lacking tv_status gives a
    // message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
