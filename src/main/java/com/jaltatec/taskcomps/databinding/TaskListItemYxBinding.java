/*
 * Binds the task_list_item_yx layout, a LinearLayout root holding a RoundAngleImageView and one
 * text view. Both inflate methods end in bind, which looks up iv_yx and then tv_yxmc and throws
 * naming the first one it cannot find.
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

public final class TaskListItemYxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivYx;

  @NonNull
  public final TextView tvYxmc;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private TaskListItemYxBinding(@NonNull LinearLayout rootView,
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
  public static TaskListItemYxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemYxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; addView below does the attaching, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_item_yx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemYxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_yx;
      // If iv_yx is some other widget class, the RoundAngleImageView type of this local makes the
      // assignment throw ClassCastException.
      RoundAngleImageView ivYx = ViewBindings.findChildViewById(rootView, id);
      if (ivYx == null) {
        break missingId;
      }

      id = R.id.tv_yxmc;
      TextView tvYxmc = ViewBindings.findChildViewById(rootView, id);
      if (tvYxmc == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new TaskListItemYxBinding((LinearLayout) rootView, ivYx, tvYxmc);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
