/*
 * Binds the task_item_bill_header_more layout, a LinearLayoutCompat root with one required
 * TextView, tv_show_more. The root is exposed twice, through getRoot() and the public llItem
 * field, which refer to the same object.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemBillHeaderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llItem;

  @NonNull
  public final TextView tvShowMore;

  private TaskItemBillHeaderMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llItem, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillHeaderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so root is always the layout's own view. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_bill_header_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillHeaderMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned, so a wrong root class throws ClassCastException. The
      // missing-view path can only be reached after id is set below.
      LinearLayoutCompat llItem = (LinearLayoutCompat) rootView;

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new TaskItemBillHeaderMoreBinding((LinearLayoutCompat) rootView, llItem, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
