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
 * Binding of layout cstudy_activity_study_progress: its views with ids, in field order.
 */
public abstract class CstudyActivityStudyProgressBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.CommonTitleBar commonTitleBar;

  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refrshLayout;

  protected CstudyActivityStudyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.CommonTitleBar commonTitleBar, com.ef.view.EmptyImageView emptyView, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refrshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refrshLayout = refrshLayout;
  }

  @NonNull
  public static CstudyActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudyProgressBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_progress, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudyProgressBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_progress, null, false, component);
  }

  public static CstudyActivityStudyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityStudyProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityStudyProgressBinding)bind(component, view, R.layout.cstudy_activity_study_progress);
  }
}
