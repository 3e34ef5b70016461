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
 * Binding of layout cstudy_fragment_study_search_result: its views with ids, in field order.
 */
public abstract class CstudyFragmentStudySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvResultNum;

  @NonNull
  public final android.view.View vLineContent;

  protected CstudyFragmentStudySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.EmptyImageView emptyView, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, android.widget.TextView tvResultNum, android.view.View vLineContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rv = rv;
    this.srl = srl;
    this.tvResultNum = tvResultNum;
    this.vLineContent = vLineContent;
  }

  @NonNull
  public static CstudyFragmentStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyFragmentStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentStudySearchResultBinding>inflateInternal(inflater, R.layout.cstudy_fragment_study_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentStudySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyFragmentStudySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentStudySearchResultBinding>inflateInternal(inflater, R.layout.cstudy_fragment_study_search_result, null, false, component);
  }

  public static CstudyFragmentStudySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentStudySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyFragmentStudySearchResultBinding)bind(component, view, R.layout.cstudy_fragment_study_search_result);
  }
}
