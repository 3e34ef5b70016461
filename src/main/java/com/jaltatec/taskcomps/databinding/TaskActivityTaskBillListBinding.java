/*
 * Declares the typed view fields of the task bill list screen for the data binding library and
 * offers static ways to create it. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. That overload hands this
 * layout's id to the library, which builds the concrete subclass that fills these fields. The
 * fields are final and set once in the constructor.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.TaskSearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TaskActivityTaskBillListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TaskSearchLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  protected TaskActivityTaskBillListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      RecyclerView recyclerView, TaskSearchLayout searchLayout,
      SmartRefreshLayout smartrefreshLayout) {
    // _localFieldCount is how many observable fields the binding watches; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.smartrefreshLayout = smartrefreshLayout;
  }

  @NonNull
  public static TaskActivityTaskBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static TaskActivityTaskBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the library and returns the binding mapped to
    // it. attachToRoot is honoured as in a normal inflate.
    return ViewDataBinding.<TaskActivityTaskBillListBinding>inflateInternal(inflater, R.layout.task_activity_task_bill_list, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityTaskBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static TaskActivityTaskBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<TaskActivityTaskBillListBinding>inflateInternal(inflater, R.layout.task_activity_task_bill_list, null, false, component);
  }

  public static TaskActivityTaskBillListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static TaskActivityTaskBillListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the library maps the layout id to its concrete binding, and
    // the cast holds for that result.
    return (TaskActivityTaskBillListBinding)bind(component, view, R.layout.task_activity_task_bill_list);
  }
}
