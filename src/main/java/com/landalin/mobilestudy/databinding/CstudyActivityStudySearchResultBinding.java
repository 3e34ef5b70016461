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
 * Binding of layout cstudy_activity_study_search_result: its views with ids, in field order.
 */
public abstract class CstudyActivityStudySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fl;

  @NonNull
  public final android.widget.LinearLayout llTab;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tablayout;

  @NonNull
  public final com.ef.view.CommonTitleBar title;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vPager;

  protected CstudyActivityStudySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fl, android.widget.LinearLayout llTab, com.google.android.material.tabs.TabLayout tablayout, com.ef.view.CommonTitleBar title, androidx.viewpager.widget.ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.llTab = llTab;
    this.tablayout = tablayout;
    this.title = title;
    this.vPager = vPager;
  }

  @NonNull
  public static CstudyActivityStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudySearchResultBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityStudySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityStudySearchResultBinding>inflateInternal(inflater, R.layout.cstudy_activity_study_search_result, null, false, component);
  }

  public static CstudyActivityStudySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityStudySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityStudySearchResultBinding)bind(component, view, R.layout.cstudy_activity_study_search_result);
  }
}
