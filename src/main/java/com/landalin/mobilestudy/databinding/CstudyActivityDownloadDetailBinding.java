/*
 * Holds typed references to the views of the download detail layout and offers static factories
 * that create them. Each inflate overload ends in inflateInternal with the
 * cstudy_activity_download_detail resource. Each bind overload ends in the base bind call. In
 * every case the data binding library builds the concrete subclass that fills the fields. The view
 * fields are final and set only by the constructor, so callers read them straight after creation
 * and never reassign them.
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

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because only the library-chosen subclass knows how to find these views in an inflated
 * tree.
 */
public abstract class CstudyActivityDownloadDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button cstudyDownloadCancel;

  @NonNull
  public final Button cstudyDownloadDelete;

  @NonNull
  public final LinearLayout cstudyDownloadPauseAll;

  @NonNull
  public final LinearLayout cstudyDownloadStartAll;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final LinearLayout opButtons;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Subclasses pass views they have already located. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected CstudyActivityDownloadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cstudyDownloadCancel, Button cstudyDownloadDelete,
      LinearLayout cstudyDownloadPauseAll, LinearLayout cstudyDownloadStartAll,
      EmptyImageView emptyView, LinearLayout opButtons, RecyclerView rv,
      SmartRefreshLayout srl, CommonTitleBar title) {
    // The base constructor must run before the view fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.cstudyDownloadCancel = cstudyDownloadCancel;
    this.cstudyDownloadDelete = cstudyDownloadDelete;
    this.cstudyDownloadPauseAll = cstudyDownloadPauseAll;
    this.cstudyDownloadStartAll = cstudyDownloadStartAll;
    this.emptyView = emptyView;
    this.opButtons = opButtons;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
  }

  /**
   * Uses the default component. With attachToRoot true and a non-null root, the inflated layout is
   * added to root. Otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static CstudyActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. The component travels untyped to
   * inflateInternal together with the layout resource.
   */
  @Deprecated
  @NonNull
  public static CstudyActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityDownloadDetailBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and gets no parent layout
   * parameters. Delegates to the two-argument overload with the default component.
   */
  @NonNull
  public static CstudyActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot of false are fixed here, matching the parentless overload
    // above.
    return ViewDataBinding.<CstudyActivityDownloadDetailBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_detail, null, false, component);
  }

  /**
   * The view must have been inflated from this layout. The overload below casts the library's
   * result to this type.
   */
  public static CstudyActivityDownloadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityDownloadDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (CstudyActivityDownloadDetailBinding)bind(component, view, R.layout.cstudy_activity_download_detail);
  }
}
