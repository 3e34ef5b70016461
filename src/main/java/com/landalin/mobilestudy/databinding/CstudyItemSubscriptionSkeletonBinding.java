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
 * Binding of layout cstudy_item_subscription_skeleton (no views with ids).
 */
public abstract class CstudyItemSubscriptionSkeletonBinding extends ViewDataBinding {
  protected CstudyItemSubscriptionSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CstudyItemSubscriptionSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyItemSubscriptionSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyItemSubscriptionSkeletonBinding>inflateInternal(inflater, R.layout.cstudy_item_subscription_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyItemSubscriptionSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyItemSubscriptionSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyItemSubscriptionSkeletonBinding>inflateInternal(inflater, R.layout.cstudy_item_subscription_skeleton, null, false, component);
  }

  public static CstudyItemSubscriptionSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyItemSubscriptionSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyItemSubscriptionSkeletonBinding)bind(component, view, R.layout.cstudy_item_subscription_skeleton);
  }
}
