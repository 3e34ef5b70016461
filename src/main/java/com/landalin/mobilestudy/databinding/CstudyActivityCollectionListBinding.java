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
 * Binding of layout cstudy_activity_collection_list: its views with ids, in field order.
 */
public abstract class CstudyActivityCollectionListBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qmuiRemove;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final com.ef.view.CommonTitleBar title;

  protected CstudyActivityCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.EmptyImageView emptyView, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton qmuiRemove, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, com.ef.view.CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.qmuiRemove = qmuiRemove;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
  }

  @NonNull
  public static CstudyActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityCollectionListBinding>inflateInternal(inflater, R.layout.cstudy_activity_collection_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityCollectionListBinding>inflateInternal(inflater, R.layout.cstudy_activity_collection_list, null, false, component);
  }

  public static CstudyActivityCollectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityCollectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityCollectionListBinding)bind(component, view, R.layout.cstudy_activity_collection_list);
  }
}
