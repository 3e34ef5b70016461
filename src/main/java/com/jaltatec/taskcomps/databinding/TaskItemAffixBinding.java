/*
 * Holds typed references to the root and four child views of the task_item_affix layout, so
 * callers need no findViewById. Both inflate overloads funnel into bind, which checks each
 * required child and either builds the holder or throws a NullPointerException naming the first
 * absent id. Every field is final and set once in the private constructor.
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

public final class TaskItemAffixBinding implements ViewBinding {
  /**
   * Same object as llItem; kept private and exposed through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivYx;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptName;

  private TaskItemAffixBinding(@NonNull LinearLayout rootView, @NonNull RoundAngleImageView ivYx,
      @NonNull LinearLayout llItem, @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull TextView tvOptName) {
    this.rootView = rootView;
    this.ivYx = ivYx;
    this.llItem = llItem;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvOptName = tvOptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemAffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemAffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach. The parent still supplies layout
    // params, and the returned view stays the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.task_item_affix, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemAffixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_yx;
      RoundAngleImageView ivYx = ViewBindings.findChildViewById(rootView, id);
      if (ivYx == null) {
        break missingId;
      }

      // llItem is the root itself, not a lookup result. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opt_name;
      TextView tvOptName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptName == null) {
        break missingId;
      }

      return new TaskItemAffixBinding((LinearLayout) rootView, ivYx, llItem, tvDescribe, tvName,
          tvOptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
