/*
 * Holds the views of an inflated task_item_bill_image_item layout, a LinearLayout root with a
 * RoundAngleImageView and a TextView under it. The inflate overloads feed the inflated root into
 * bind, which finds both children by id and throws if either is absent.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout file
 * <code>task_item_bill_image_item.xml</code>.
 */
public final class TaskItemBillImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivYx;

  @NonNull
  public final TextView tvYxmc;

  private TaskItemBillImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivYx, @NonNull TextView tvYxmc) {
    this.rootView = rootView;
    this.ivYx = ivYx;
    this.tvYxmc = tvYxmc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching to parent,
    // which then must be non-null, is done explicitly below.
    View root = inflater.inflate(R.layout.task_item_bill_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the id that was missing;
    // iv_yx is checked first, so it is the one reported even if tv_yxmc is missing too.
    missingId: {
      id = R.id.iv_yx;
      RoundAngleImageView ivYx = ViewBindings.findChildViewById(rootView, id);
      if (ivYx == null) {
        break missingId;
      }

      id = R.id.tv_yxmc;
      TextView tvYxmc = ViewBindings.findChildViewById(rootView, id);
      if (tvYxmc == null) {
        break missingId;
      }

      return new TaskItemBillImageItemBinding((LinearLayout) rootView, ivYx, tvYxmc);
    }
    // Turns the missing id into its resource name for the message, for example
    // <package>:id/tv_yxmc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
