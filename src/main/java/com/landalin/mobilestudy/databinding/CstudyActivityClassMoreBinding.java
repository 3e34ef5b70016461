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
 * Binding of layout cstudy_activity_class_more: its views with ids, in field order.
 */
public abstract class CstudyActivityClassMoreBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.LinearLayout tabBg0;

  @NonNull
  public final android.widget.ImageView tabBg1;

  @NonNull
  public final android.widget.RelativeLayout tabBgLay;

  @NonNull
  public final android.widget.RelativeLayout tabContainer;

  @NonNull
  public final com.ef.view.CommonTitleBar title;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  protected CstudyActivityClassMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, android.widget.LinearLayout tabBg0, android.widget.ImageView tabBg1, android.widget.RelativeLayout tabBgLay, android.widget.RelativeLayout tabContainer, com.ef.view.CommonTitleBar title, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabBg0 = tabBg0;
    this.tabBg1 = tabBg1;
    this.tabBgLay = tabBgLay;
    this.tabContainer = tabContainer;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CstudyActivityClassMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityClassMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityClassMoreBinding>inflateInternal(inflater, R.layout.cstudy_activity_class_more, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityClassMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityClassMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityClassMoreBinding>inflateInternal(inflater, R.layout.cstudy_activity_class_more, null, false, component);
  }

  public static CstudyActivityClassMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityClassMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityClassMoreBinding)bind(component, view, R.layout.cstudy_activity_class_more);
  }
}
