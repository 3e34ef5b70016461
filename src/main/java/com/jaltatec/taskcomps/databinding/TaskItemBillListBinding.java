/*
 * Holds the views of an inflated task_item_bill_list layout: a LinearLayout root and twenty-three
 * views reached from it, one of which is the root itself. inflate always goes through bind, which
 * looks up twenty-two children by id in a fixed order, casts the root partway through, and passes
 * everything to the private constructor. The first id not found stops the search and raises an
 * exception naming it. Every field is final and set once, so a binding stays tied to the one tree
 * it was built from.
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

import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout file
 * <code>task_item_bill_list.xml</code>.
 */
public final class TaskItemBillListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CheckBox cbBox;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final RoundImageView ivTx;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRetake;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llTaskBaseInfo;

  @NonNull
  public final RecyclerView lvTop;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final LinearLayout rlPending;

  /**
   * Not looked up: bind passes the cast root for both this field and rootView_, so the two always
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvTopInfo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuhui;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTuihui;

  @NonNull
  public final TextView tvYwbm;

  @NonNull
  public final TextView tvZzjg;

  /**
   * Typed as plain View, so any view class with id view_line_divider satisfies bind.
   */
  @NonNull
  public final View viewLineDivider;

  /**
   * Arguments are positional and several share a type, such as the eight TextView parameters, so
   * reordering here without reordering the call in bind would swap views without any error.
   */
  private TaskItemBillListBinding(@NonNull LinearLayout rootView_, @NonNull CheckBox cbBox,
      @NonNull EditText etYj, @NonNull ImageView ivStatusIcon, @NonNull RoundImageView ivTx,
      @NonNull LinearLayout llLayout1, @NonNull LinearLayout llName,
      @NonNull LinearLayout llRetake, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llTaskBaseInfo, @NonNull RecyclerView lvTop,
      @NonNull LinearLayout rlItem, @NonNull LinearLayout rlPending,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout rvTopInfo, @NonNull TextView tv1,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvQuhui,
      @NonNull TextView tvShowMore, @NonNull TextView tvTuihui, @NonNull TextView tvYwbm,
      @NonNull TextView tvZzjg, @NonNull View viewLineDivider) {
    this.rootView_ = rootView_;
    this.cbBox = cbBox;
    this.etYj = etYj;
    this.ivStatusIcon = ivStatusIcon;
    this.ivTx = ivTx;
    this.llLayout1 = llLayout1;
    this.llName = llName;
    this.llRetake = llRetake;
    this.llShowMore = llShowMore;
    this.llTaskBaseInfo = llTaskBaseInfo;
    this.lvTop = lvTop;
    this.rlItem = rlItem;
    this.rlPending = rlPending;
    this.rootView = rootView;
    this.rvTopInfo = rvTopInfo;
    this.tv1 = tv1;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvQuhui = tvQuhui;
    this.tvShowMore = tvShowMore;
    this.tvTuihui = tvTuihui;
    this.tvYwbm = tvYwbm;
    this.tvZzjg = tvZzjg;
    this.viewLineDivider = viewLineDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's own root view, which bind needs;
    // attachToParent is honoured by the addView call instead.
    View root = inflater.inflate(R.layout.task_item_bill_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and each sets id first; a break therefore reports only the first
    // absent view, so a layout lacking both tv_name and tv_zzjg fails naming tv_name.
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      RoundImageView ivTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      id = R.id.ll_task_base_info;
      LinearLayout llTaskBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskBaseInfo == null) {
        break missingId;
      }

      id = R.id.lv_top;
      RecyclerView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_pending;
      LinearLayout rlPending = ViewBindings.findChildViewById(rootView, id);
      if (rlPending == null) {
        break missingId;
      }

      // The root is cast here, after the first twelve lookups; if the root is not a LinearLayout,
      // the ClassCastException comes only once those twelve have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The cast variable is not used for lookups; the search still runs on the original rootView.
      id = R.id.rv_top_info;
      RelativeLayout rvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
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

      // Reached only when all twenty-two lookups found a view, so no constructor argument is null.
      return new TaskItemBillListBinding(rootView_, cbBox, etYj, ivStatusIcon, ivTx, llLayout1,
          llName, llRetake, llShowMore, llTaskBaseInfo, lvTop, rlItem, rlPending, rootView_,
          rvTopInfo, tv1, tvConfirm, tvName, tvQuhui, tvShowMore, tvTuihui, tvYwbm, tvZzjg,
          viewLineDivider);
    }
    // Resolves the failing id to a name like <package>:id/tv_name for the exception message; this
    // lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
