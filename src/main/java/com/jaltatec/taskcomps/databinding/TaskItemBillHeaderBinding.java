/*
 * Binds the task_item_bill_header layout, whose RelativeLayout root holds a RoundAngleImageView, a
 * LinearLayout named ll1 and two TextViews, tvKey and tvValue. Either inflate overload or a direct
 * bind call yields the holder, and bind is the only path that checks the required ids. Here llItem
 * is a RelativeLayout because it is the root.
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

public final class TaskItemBillHeaderBinding implements ViewBinding {
  /**
   * Same object as llItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivIcon;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  private TaskItemBillHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivIcon, @NonNull LinearLayout ll1,
      @NonNull RelativeLayout llItem, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll1 = ll1;
    this.llItem = llItem;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's RelativeLayout. addView below does the
    // attaching when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_bill_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another class throws ClassCastException instead
      // of the NullPointerException below.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new TaskItemBillHeaderBinding((RelativeLayout) rootView, ivIcon, ll1, llItem, tvKey,
          tvValue);
    }
    // Example: if ll_1 is absent, id was set to R.id.ll_1 just before its lookup, so the message
    // names ll_1 and tv_key and tv_value are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
