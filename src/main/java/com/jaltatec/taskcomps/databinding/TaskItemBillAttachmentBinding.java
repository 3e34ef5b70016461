/*
 * Binds the task_item_bill_attachment layout, exposing its LinearLayoutCompat root, a RecyclerView
 * and two TextViews. inflate creates the view tree and hands it to bind. bind looks the three
 * children up in field order, rv_affix, then tv_affix, then tv_more, so when several are absent
 * only the first appears in the exception.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemBillAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvAffix;

  @NonNull
  public final TextView tvAffix;

  @NonNull
  public final TextView tvMore;

  private TaskItemBillAttachmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvAffix, @NonNull TextView tvAffix, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvAffix = rvAffix;
    this.tvAffix = tvAffix;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBillAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without a parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBillAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the layout's own root even when attaching, because attachment is done separately
    // with addView below.
    View root = inflater.inflate(R.layout.task_item_bill_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBillAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_affix;
      RecyclerView rvAffix = ViewBindings.findChildViewById(rootView, id);
      if (rvAffix == null) {
        break missingId;
      }

      id = R.id.tv_affix;
      TextView tvAffix = ViewBindings.findChildViewById(rootView, id);
      if (tvAffix == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new TaskItemBillAttachmentBinding((LinearLayoutCompat) rootView, rvAffix, tvAffix,
          tvMore);
    }
    // Example: a layout with rv_affix and tv_affix but no tv_more leaves id at R.id.tv_more, so
    // getResourceName names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
