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
 * Binding of layout cstudy_skenton_item_search_result (no views with ids).
 */
public abstract class CstudySkentonItemSearchResultBinding extends ViewDataBinding {
  protected CstudySkentonItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CstudySkentonItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudySkentonItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudySkentonItemSearchResultBinding>inflateInternal(inflater, R.layout.cstudy_skenton_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static CstudySkentonItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudySkentonItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudySkentonItemSearchResultBinding>inflateInternal(inflater, R.layout.cstudy_skenton_item_search_result, null, false, component);
  }

  public static CstudySkentonItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudySkentonItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudySkentonItemSearchResultBinding)bind(component, view, R.layout.cstudy_skenton_item_search_result);
  }
}
