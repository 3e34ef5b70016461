/*
 * Binds the views of the task list screen to typed fields by id, without data binding. inflate
 * builds the layout and passes its root to bind, which looks up the three required children in a
 * fixed order. bind throws if one is missing, naming the first absent id. Unlike the sibling
 * bindings, the root LinearLayout is reachable only through getRoot().
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TaskActivityTaskListBinding implements ViewBinding {
  /**
   * Only exposed through getRoot(); there is no public field for the root here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final ListView lvTask;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  private TaskActivityTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull ListView lvTask,
      @NonNull SmartRefreshLayout smartrefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.lvTask = lvTask;
    this.smartrefreshLayout = smartrefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back even with a parent. It is then added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_activity_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityTaskListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id for the error below.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Lookups search only below the root, in the order emptyView, lv_task, smartrefreshLayout,
      // so the first missing one decides the error.
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lv_task;
      ListView lvTask = ViewBindings.findChildViewById(rootView, id);
      if (lvTask == null) {
        break missingId;
      }

      id = R.id.smartrefreshLayout;
      SmartRefreshLayout smartrefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TaskActivityTaskListBinding((LinearLayout) rootView, emptyView, lvTask,
          smartrefreshLayout);
    }
    // For example, if emptyView exists but lv_task does not, id holds R.id.lv_task and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
