/*
 * Binds the views of the newer task list screen to typed fields by id, without data binding.
 * inflate builds the layout and passes the root to bind. bind looks up emptyView, lv_task,
 * search_layout and smartrefreshLayout in that order and throws at the first one missing. The root
 * LinearLayout is stored twice, for getRoot() and for the public rootView field.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.TaskSearchLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskActivityTaskListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final QMUIEmptyView emptyView;

  /**
   * Typed as a RecyclerView even though its id is lv_task.
   */
  @NonNull
  public final RecyclerView lvTask;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TaskSearchLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  private TaskActivityTaskListNewBinding(@NonNull LinearLayout rootView_,
      @NonNull QMUIEmptyView emptyView, @NonNull RecyclerView lvTask,
      @NonNull LinearLayout rootView, @NonNull TaskSearchLayout searchLayout,
      @NonNull SmartRefreshLayout smartrefreshLayout) {
    this.rootView_ = rootView_;
    this.emptyView = emptyView;
    this.lvTask = lvTask;
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.smartrefreshLayout = smartrefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TaskActivityTaskListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityTaskListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. It is then added to parent only on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.task_activity_task_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityTaskListNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error below.
    int id;
    missingId: {
      id = R.id.emptyView;
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lv_task;
      RecyclerView lvTask = ViewBindings.findChildViewById(rootView, id);
      if (lvTask == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.search_layout;
      // The cast to TaskSearchLayout happens on assignment, so a view of another type under this
      // id fails with ClassCastException instead of the missing-view error.
      TaskSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smartrefreshLayout;
      SmartRefreshLayout smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }

      // rootLayout is passed for both the private root and the public rootView field.
      return new TaskActivityTaskListNewBinding(rootLayout, emptyView, lvTask,
          rootLayout, searchLayout, smartrefreshLayout);
    }
    // For example, if only search_layout is absent, id holds R.id.search_layout and the message
    // names it, even though the root cast above has already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
