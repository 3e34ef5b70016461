/*
 * Holds typed fields for a layout's refresh container, list and empty-state view, with static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.cstudy_fragment_rule and casts the result to this type. The
 * non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyFragmentRuleBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the annotation is not checked here, so the field holds whatever
   * view the subclass passes.
   */
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding for observable tracking; the subclass in this
   * document passes 0.
   */
  protected CstudyFragmentRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyImageView emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CstudyFragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater attaches nothing, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentRuleBinding>inflateInternal(inflater, R.layout.cstudy_fragment_rule, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params that only a parent could supply are not applied to
    // the root view.
    return ViewDataBinding.<CstudyFragmentRuleBinding>inflateInternal(inflater, R.layout.cstudy_fragment_rule, null, false, component);
  }

  public static CstudyFragmentRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.cstudy_fragment_rule.
    return (CstudyFragmentRuleBinding)bind(component, view, R.layout.cstudy_fragment_rule);
  }
}
