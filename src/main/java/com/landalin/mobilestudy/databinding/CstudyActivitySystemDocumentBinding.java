/*
 * Gives typed, non-null handles to the eight id-bearing views of the
 * cstudy_activity_system_document layout, among them a title bar, search view, tab layout,
 * refreshable list and a count view. Static inflate and bind factories build or attach them, each
 * ending in the library's inflateInternal or bind with this layout id. A subclass looks the views
 * up once and passes them through the protected constructor, which stores them in final fields.
 * The deprecated overloads add an explicit component argument, and the undeprecated ones fill that
 * argument in with DataBindingUtil's default.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.google.android.material.tabs.TabLayout;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.cscecstudy.view.ScrollingDigitalAnimation;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyActivitySystemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final CsSearchView cssearchview;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final ImageView ivClassifyClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollingDigitalAnimation tvDocumentCount;

  /**
   * The eight view parameters are ordered by field name, not by layout order, so callers must
   * match them by name. The base constructor runs before any field is assigned.
   */
  protected CstudyActivitySystemDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, CsSearchView cssearchview,
      EmptyImageView emptyView, ImageView ivClassifyClose, RecyclerView recyclerview,
      SmartRefreshLayout srl, TabLayout tabLayout, ScrollingDigitalAnimation tvDocumentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.cssearchview = cssearchview;
    this.emptyView = emptyView;
    this.ivClassifyClose = ivClassifyClose;
    this.recyclerview = recyclerview;
    this.srl = srl;
    this.tabLayout = tabLayout;
    this.tvDocumentCount = tvDocumentCount;
  }

  @NonNull
  public static CstudyActivitySystemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivitySystemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cstudy_activity_system_document through the library, which builds the binding for
    // that layout id and returns it already typed.
    return ViewDataBinding.<CstudyActivitySystemDocumentBinding>inflateInternal(inflater, R.layout.cstudy_activity_system_document, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivitySystemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the root-less overload, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivitySystemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a standalone tree, and no parent applies layout parameters
    // to the XML root.
    return ViewDataBinding.<CstudyActivitySystemDocumentBinding>inflateInternal(inflater, R.layout.cstudy_activity_system_document, null, false, component);
  }

  public static CstudyActivitySystemDocumentBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivitySystemDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from cstudy_activity_system_document; a view from another
    // layout yields a ClassCastException here.
    return (CstudyActivitySystemDocumentBinding)bind(component, view, R.layout.cstudy_activity_system_document);
  }
}
