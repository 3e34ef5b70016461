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
 * Binding of layout cstudy_activity_study_course_main: its views with ids, in field order.
 */
public abstract class CstudyActivityStudyCourseMainBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.CommonTitleBar commonTitleBar;

  @NonNull
  public final com.landalin.cscecstudy.view.CsSearchView cssearchview;

  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  protected CstudyActivityStudyCourseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.CommonTitleBar commonTitleBar, com.landalin.cscecstudy.view.CsSearchView cssearchview, com.ef.view.EmptyImageView emptyView, androidx.recyclerview.widget.RecyclerView rvList, com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.cssearchview = cssearchview;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.srl = srl;
  }

  @NonNull
  public static CstudyActivityStudyCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudyCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudyCourseMainBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_course_main, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityStudyCourseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudyCourseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudyCourseMainBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_course_main, null, false, component);
  }

  public static CstudyActivityStudyCourseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityStudyCourseMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityStudyCourseMainBinding)bind(component, view, R.layout.cstudy_activity_study_course_main);
  }
}
