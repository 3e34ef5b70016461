/*
 * Exposes the views of the task_activity_bill_back_choose_node layout as typed, non-null final
 * fields, and offers static factories that either inflate that layout or attach to a root view
 * that is already inflated. Every inflate and bind overload ends in a ViewDataBinding static
 * method that is given this layout's resource id, so the object returned comes from that lookup
 * and is then cast to this type. This class only fixes the set of fields and the constructor that
 * fills them. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() in
 * its place.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.jaltatec.taskcomps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TaskActivityBillBackChooseNodeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final LinearLayout rlPending;

  /**
   * Holds the layout's top-level view; the Impl subclass in this document passes its root slot,
   * bindings[0], here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNode;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  @NonNull
  public final TextView tvBackBill;

  /**
   * Stores each view just as passed. The subclass reads these views out of its bindings array by
   * slot number, so the parameter order here must match the order of its casts.
   */
  protected TaskActivityBillBackChooseNodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      EditText etYj, LinearLayout rlPending, LinearLayout rootView, RecyclerView rvNode,
      SmartRefreshLayout smartrefreshLayout, TextView tvBackBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.rlPending = rlPending;
    this.rootView = rootView;
    this.rvNode = rvNode;
    this.smartrefreshLayout = smartrefreshLayout;
    this.tvBackBill = tvBackBill;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters and the
   * inflated view is not added to it.
   */
  @NonNull
  public static TaskActivityBillBackChooseNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillBackChooseNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id through the data binding machinery and returns
    // the binding created for its root view.
    return ViewDataBinding.<TaskActivityBillBackChooseNodeBinding>inflateInternal(inflater, R.layout.task_activity_bill_back_choose_node, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityBillBackChooseNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillBackChooseNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<TaskActivityBillBackChooseNodeBinding>inflateInternal(inflater, R.layout.task_activity_bill_back_choose_node, null, false, component);
  }

  /**
   * Use on a view already inflated from this layout to get the binding for it.
   */
  public static TaskActivityBillBackChooseNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBillBackChooseNodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding bind method returns the base type, so the cast narrows it to this class.
    return (TaskActivityBillBackChooseNodeBinding)bind(component, view, R.layout.task_activity_bill_back_choose_node);
  }
}
