/*
 * Gives typed, non-null handles to the four id-bearing views of the
 * cstudy_activity_subscription_list layout, plus static inflate and bind factories that create or
 * attach them. Each factory ends in the library's inflateInternal or bind, called with this
 * layout's resource id. A subclass supplies the looked-up views through the protected constructor.
 * The fields are final, so each binding points into exactly one inflated view tree for its whole
 * life.
 */
package com.landalin.mobilestudy.databinding;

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
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyActivitySubscriptionListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Parameters are ordered by field name (emptyView, rv, srl, title), not by their order in the
   * layout, so a caller must pass views by name. The base constructor runs first, and only then
   * are the fields assigned.
   */
  protected CstudyActivitySubscriptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyImageView emptyView, RecyclerView rv, SmartRefreshLayout srl,
      CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
  }

  @NonNull
  public static CstudyActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the library with the layout id, so the binding created has its
    // data binding component.
    return ViewDataBinding.<CstudyActivitySubscriptionListBinding>inflateInternal(inflater, R.layout.cstudy_activity_subscription_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the root-less overload, so the view comes back detached and the caller must add it
    // to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a standalone tree, and no parent supplies
    // layout parameters for the XML root.
    return ViewDataBinding.<CstudyActivitySubscriptionListBinding>inflateInternal(inflater, R.layout.cstudy_activity_subscription_list, null, false, component);
  }

  public static CstudyActivitySubscriptionListBinding bind(@NonNull View view) {
    // Attaches to an already inflated view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivitySubscriptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a plain ViewDataBinding for the layout id; the cast assumes the view
    // really came from cstudy_activity_subscription_list and fails with ClassCastException
    // otherwise.
    return (CstudyActivitySubscriptionListBinding)bind(component, view, R.layout.cstudy_activity_subscription_list);
  }
}
