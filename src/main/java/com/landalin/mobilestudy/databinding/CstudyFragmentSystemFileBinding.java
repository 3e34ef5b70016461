package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

/**
 * Binding of layout cstudy_fragment_system_file: its views with ids, in field order.
 */
public abstract class CstudyFragmentSystemFileBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  protected CstudyFragmentSystemFileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.EmptyImageView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static CstudyFragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyFragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentSystemFileBinding>inflateInternal(inflater, R.layout.cstudy_fragment_system_file, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyFragmentSystemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentSystemFileBinding>inflateInternal(inflater, R.layout.cstudy_fragment_system_file, null, false, component);
  }

  public static CstudyFragmentSystemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentSystemFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyFragmentSystemFileBinding)bind(component, view, R.layout.cstudy_fragment_system_file);
  }
}
