/*
 * Declares the typed view fields for the task_activity_bill_affix_list layout under the
 * data-binding framework and leaves the concrete work to the subclass. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout's ID and a binding component. When none is
 * given, the component defaults to DataBindingUtil.getDefaultComponent. bind follows the same
 * pattern through ViewDataBinding.bind.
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
import com.jaltatec.taskcomps.R;

public abstract class TaskActivityBillAffixListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final RecyclerView rvAffix;

  /**
   * Called from TaskActivityBillAffixListBindingImpl with views already taken from its bindings
   * array. _localFieldCount is the number of observable fields the subclass tracks, and that class
   * passes 0.
   */
  protected TaskActivityBillAffixListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, RecyclerView rvAffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.rvAffix = rvAffix;
  }

  @NonNull
  public static TaskActivityBillAffixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component, which passes the parent
    // through so that attachToRoot takes effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillAffixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskActivityBillAffixListBinding>inflateInternal(inflater, R.layout.task_activity_bill_affix_list, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityBillAffixListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillAffixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no LayoutParams from a container.
    return ViewDataBinding.<TaskActivityBillAffixListBinding>inflateInternal(inflater, R.layout.task_activity_bill_affix_list, null, false, component);
  }

  public static TaskActivityBillAffixListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBillAffixListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding class for this layout ID. The cast to this
    // type holds only when the view was really inflated from this layout.
    return (TaskActivityBillAffixListBinding)bind(component, view, R.layout.task_activity_bill_affix_list);
  }
}
