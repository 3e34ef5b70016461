/*
 * Exposes four views of cstudy_activity_browse_records_list, a CommonTitleBar, a
 * SmartRefreshLayout, a RecyclerView and an EmptyImageView, each as a public final field. inflate
 * builds a new tree and bind wraps an existing one; the overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions that take
 * one.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyActivityBrowseRecordsListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Parameters come in alphabetical field order, not layout order: emptyView first, title last.
   */
  protected CstudyActivityBrowseRecordsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyImageView emptyView, RecyclerView rv, SmartRefreshLayout srl,
      CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
  }

  @NonNull
  public static CstudyActivityBrowseRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityBrowseRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the inflated tree is added
    // to root as part of this call.
    return ViewDataBinding.<CstudyActivityBrowseRecordsListBinding>inflateInternal(inflater, R.layout.cstudy_activity_browse_records_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityBrowseRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityBrowseRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the tree detached; the caller adds binding.getRoot() where it belongs.
    return ViewDataBinding.<CstudyActivityBrowseRecordsListBinding>inflateInternal(inflater, R.layout.cstudy_activity_browse_records_list, null, false, component);
  }

  public static CstudyActivityBrowseRecordsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityBrowseRecordsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of cstudy_activity_browse_records_list; the returned binding is cast
    // to this type.
    return (CstudyActivityBrowseRecordsListBinding)bind(component, view, R.layout.cstudy_activity_browse_records_list);
  }
}
