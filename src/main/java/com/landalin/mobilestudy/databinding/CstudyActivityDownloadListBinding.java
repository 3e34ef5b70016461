/*
 * Holds typed references to the views of the download list layout: a search view, a refreshable
 * list with an empty-state image, and a row of action buttons. It offers static inflate and bind
 * factories that all resolve to cstudy_activity_download_list. The three-argument and one-argument
 * inflate overloads fill in the default component and forward to deprecated forms that take it
 * explicitly. The library then builds the concrete subclass that supplies the views to the
 * protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and assigned once in the constructor, so a binding always points at the views
 * of the tree it was built from.
 */
public abstract class CstudyActivityDownloadListBinding extends ViewDataBinding {
  @NonNull
  public final CsSearchView cssearchview;

  @NonNull
  public final Button cstudyDownloadCancel;

  @NonNull
  public final Button cstudyDownloadDelete;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final LinearLayout opButtons;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The argument order must match the subclass's call exactly. It passes seven views cast from a
   * mapped array.
   */
  protected CstudyActivityDownloadListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CsSearchView cssearchview, Button cstudyDownloadCancel,
      Button cstudyDownloadDelete, EmptyImageView emptyView, LinearLayout opButtons,
      RecyclerView rv, SmartRefreshLayout srl) {
    // The base class keeps the component and root and uses the local field count to size its field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.cssearchview = cssearchview;
    this.cstudyDownloadCancel = cstudyDownloadCancel;
    this.cstudyDownloadDelete = cstudyDownloadDelete;
    this.emptyView = emptyView;
    this.opButtons = opButtons;
    this.rv = rv;
    this.srl = srl;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * view stays unattached.
   */
  @NonNull
  public static CstudyActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload passes the layout resource id. The explicit component may be null.
    return ViewDataBinding.<CstudyActivityDownloadListBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_list, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the caller must attach the returned root itself, for example through an
   * activity's content view.
   */
  @NonNull
  public static CstudyActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so no parent is involved.
    return ViewDataBinding.<CstudyActivityDownloadListBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_list, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The view must come from the
   * download list layout.
   */
  public static CstudyActivityDownloadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityDownloadListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's general binding to this type. It relies on the view having been
    // inflated from this layout.
    return (CstudyActivityDownloadListBinding)bind(component, view, R.layout.cstudy_activity_download_list);
  }
}
