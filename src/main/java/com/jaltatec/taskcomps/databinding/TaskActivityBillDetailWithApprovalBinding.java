/*
 * Exposes the views of the task_activity_bill_detail_with_approval layout as typed, non-null final
 * fields, and provides static factories that inflate the layout or attach to a root that is
 * already inflated. All factories pass this layout's resource id to ViewDataBinding, which returns
 * the binding for the root view; the result is then cast to this type. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). The protected constructor is the single
 * place where the eleven view references are stored.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.jaltatec.taskcomps.R;

public abstract class TaskActivityBillDetailWithApprovalBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final EditText etYj;

  /**
   * Paired with llRetake below; both are distinct LinearLayout children that the Impl subclass
   * takes from slots 5 and 9.
   */
  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llRetake;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  /**
   * Top-level view of the layout, typed as LinearLayoutCompat; the Impl subclass fills it from
   * bindings[0].
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRetake;

  /**
   * Parameter order is fixed by the subclass's casts from its bindings array; reordering here
   * without changing those casts would assign views to the wrong fields or fail on a cast.
   */
  protected TaskActivityBillDetailWithApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      EditText etYj, LinearLayout llConfirm, LinearLayout llRetake, RecyclerView recyclerView,
      RelativeLayout rlBottomLayout, LinearLayoutCompat rootView, TextView tvBack,
      TextView tvConfirm, TextView tvRetake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.etYj = etYj;
    this.llConfirm = llConfirm;
    this.llRetake = llRetake;
    this.recyclerView = recyclerView;
    this.rlBottomLayout = rlBottomLayout;
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvRetake = tvRetake;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static TaskActivityBillDetailWithApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillDetailWithApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through data binding; whether the view is added to root follows
    // attachToRoot.
    return ViewDataBinding.<TaskActivityBillDetailWithApprovalBinding>inflateInternal(inflater, R.layout.task_activity_bill_detail_with_approval, root, attachToRoot, component);
  }

  @NonNull
  public static TaskActivityBillDetailWithApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskActivityBillDetailWithApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<TaskActivityBillDetailWithApprovalBinding>inflateInternal(inflater, R.layout.task_activity_bill_detail_with_approval, null, false, component);
  }

  /**
   * For a view already inflated from this layout; returns its binding.
   */
  public static TaskActivityBillDetailWithApprovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityBillDetailWithApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding returned for this layout id to this class.
    return (TaskActivityBillDetailWithApprovalBinding)bind(component, view, R.layout.task_activity_bill_detail_with_approval);
  }
}
