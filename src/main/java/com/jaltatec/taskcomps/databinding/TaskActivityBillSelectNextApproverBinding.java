/*
 * Exposes the views of the task_activity_bill_select_next_approver layout as typed, non-null final
 * fields, including the binding of an included layout. The static inflate and bind factories pass
 * this layout's resource id to ViewDataBinding and cast the binding it returns to this type. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor stores the ten references exactly as passed; a subclass supplies them in the
 * parameter order.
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
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.jaltatec.taskcomps.R;

public abstract class TaskActivityBillSelectNextApproverBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final EditText etYj;

  /**
   * Holds a TaskItemBillSelectNextApproverBinding for an included layout rather than a plain view;
   * its own views are reached through it.
   */
  @NonNull
  public final TaskItemBillSelectNextApproverBinding layoutTitle;

  @NonNull
  public final LinearLayout rlPending;

  /**
   * Top-level LinearLayout of the layout, exposed here as a public field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvNode;

  /**
   * The androidx appcompat SearchView, which must match the class used in the layout for the
   * supplied view to fit this field.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchButton;

  /**
   * Each argument lands in the field of the same name; a subclass must pass views in this order,
   * with layoutTitle given as a binding object and not as a view.
   */
  protected TaskActivityBillSelectNextApproverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      EditText etYj, TaskItemBillSelectNextApproverBinding layoutTitle, LinearLayout rlPending,
      LinearLayout rootView, RecyclerView rvNode, SearchView searchView, TextView tvConfirm,
      TextView tvSearchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.layoutTitle = layoutTitle;
    this.rlPending = rlPending;
    this.rootView = rootView;
    this.rvNode = rvNode;
    this.searchView = searchView;
    this.tvConfirm = tvConfirm;
    this.tvSearchButton = tvSearchButton;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static TaskActivityBillSelectNextApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillSelectNextApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through data binding and returns the binding for its root view.
    return ViewDataBinding.<TaskActivityBillSelectNextApproverBinding>inflateInternal(inflater, R.layout.task_activity_bill_select_next_approver, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityBillSelectNextApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillSelectNextApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root view that is not attached to anything.
    return ViewDataBinding.<TaskActivityBillSelectNextApproverBinding>inflateInternal(inflater, R.layout.task_activity_bill_select_next_approver, null, false, component);
  }

  /**
   * Gets the binding for a view already inflated from this layout.
   */
  public static TaskActivityBillSelectNextApproverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBillSelectNextApproverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding returned for this layout id to this class.
    return (TaskActivityBillSelectNextApproverBinding)bind(component, view, R.layout.task_activity_bill_select_next_approver);
  }
}
