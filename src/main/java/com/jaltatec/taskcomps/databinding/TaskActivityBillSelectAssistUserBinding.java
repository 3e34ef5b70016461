/*
 * Exposes the views of the task_activity_bill_select_assist_user layout, a search view with a
 * button, a refreshable list, an empty view and a bottom area, as typed, non-null final fields.
 * Static inflate and bind factories hand this layout's resource id to ViewDataBinding and cast the
 * binding it returns to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Unlike the other data binding classes here, the root view
 * is not exposed as a field; the Impl subclass keeps it privately.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TaskActivityBillSelectAssistUserBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final LinearLayout rlPending;

  /**
   * Holds the list inside smartrefreshLayout; in the Impl subclass it fills slot 5, next to the
   * refresh layout in slot 4.
   */
  @NonNull
  public final RecyclerView rvNode;

  /**
   * The androidx appcompat SearchView, not the framework android.widget one; the cast in the
   * subclass depends on the layout using the same class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SmartRefreshLayout smartrefreshLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSearchButton;

  /**
   * The subclass supplies the views in this parameter order, cast from its bindings array, so the
   * two must change together.
   */
  protected TaskActivityBillSelectAssistUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      EditText etYj, LinearLayout rlPending, RecyclerView rvNode, SearchView searchView,
      SmartRefreshLayout smartrefreshLayout, TextView tvConfirm, TextView tvSearchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.rlPending = rlPending;
    this.rvNode = rvNode;
    this.searchView = searchView;
    this.smartrefreshLayout = smartrefreshLayout;
    this.tvConfirm = tvConfirm;
    this.tvSearchButton = tvSearchButton;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static TaskActivityBillSelectAssistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillSelectAssistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through data binding and returns the binding for its root view.
    return ViewDataBinding.<TaskActivityBillSelectAssistUserBinding>inflateInternal(inflater, R.layout.task_activity_bill_select_assist_user, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityBillSelectAssistUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillSelectAssistUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view, because it passes a null parent and false.
    return ViewDataBinding.<TaskActivityBillSelectAssistUserBinding>inflateInternal(inflater, R.layout.task_activity_bill_select_assist_user, null, false, component);
  }

  /**
   * Gets the binding for a view already inflated from this layout.
   */
  public static TaskActivityBillSelectAssistUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBillSelectAssistUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base binding type to this class.
    return (TaskActivityBillSelectAssistUserBinding)bind(component, view, R.layout.task_activity_bill_select_assist_user);
  }
}
