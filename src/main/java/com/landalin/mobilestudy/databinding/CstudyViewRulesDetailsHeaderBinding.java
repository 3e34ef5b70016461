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
 * Binding of layout cstudy_view_rules_details_header (no views with ids).
 */
public abstract class CstudyViewRulesDetailsHeaderBinding extends ViewDataBinding {
  protected CstudyViewRulesDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CstudyViewRulesDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyViewRulesDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyViewRulesDetailsHeaderBinding>inflateInternal(inflater, R.layout.cstudy_view_rules_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyViewRulesDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyViewRulesDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyViewRulesDetailsHeaderBinding>inflateInternal(inflater, R.layout.cstudy_view_rules_details_header, null, false, component);
  }

  public static CstudyViewRulesDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyViewRulesDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyViewRulesDetailsHeaderBinding)bind(component, view, R.layout.cstudy_view_rules_details_header);
  }
}
