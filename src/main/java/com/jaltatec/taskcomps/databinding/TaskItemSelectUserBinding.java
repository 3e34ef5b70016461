/*
 * Binds the views of a row layout that shows an image, an inner linear layout and four text views
 * under a LinearLayout root. inflate builds the layout and defers to bind. bind looks up every
 * child by ID and, only if all six are present, passes them to the private constructor, so a
 * constructed instance never holds a null view. Any missing ID ends in a NullPointerException
 * whose message carries that ID's resource name.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemSelectUserBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llNode;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvTaskName;

  private TaskItemSelectUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llNode, @NonNull TextView tvDeptName, @NonNull TextView tvName,
      @NonNull TextView tvOrgName, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llNode = llNode;
    this.tvDeptName = tvDeptName;
    this.tvName = tvName;
    this.tvOrgName = tvOrgName;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no parent layout parameters are applied, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root. Attaching is done
    // manually on the next line and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.task_item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemSelectUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name and stop at the first miss. If tv_dept_name and
    // tv_org_name are both absent, only tv_dept_name is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_node;
      LinearLayout llNode = ViewBindings.findChildViewById(rootView, id);
      if (llNode == null) {
        break missingId;
      }

      id = R.id.tv_dept_name;
      // Each lookup result is cast to its declared type on assignment, so a non-TextView under
      // this ID throws ClassCastException rather than reaching the error path below.
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four TextViews share a type, so
      // swapping any two would still compile but bind them to the wrong fields.
      return new TaskItemSelectUserBinding((LinearLayout) rootView, ivImage, llNode, tvDeptName,
          tvName, tvOrgName, tvTaskName);
    }
    // Only reached after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
