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
 * Binding of layout cstudy_skeleton_details (no views with ids).
 */
public abstract class CstudySkeletonDetailsBinding extends ViewDataBinding {
  protected CstudySkeletonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CstudySkeletonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudySkeletonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudySkeletonDetailsBinding>inflateInternal(inflater, R.layout.cstudy_skeleton_details, root, attachToRoot, component);
  }

  @NonNull
  public static CstudySkeletonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudySkeletonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudySkeletonDetailsBinding>inflateInternal(inflater, R.layout.cstudy_skeleton_details, null, false, component);
  }

  public static CstudySkeletonDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudySkeletonDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudySkeletonDetailsBinding)bind(component, view, R.layout.cstudy_skeleton_details);
  }
}
