/*
 * Gives typed, non-null handles to the seven id-bearing views of the cstudy_activity_warning
 * layout: a title bar, an empty-state view, two containers, an image view, a tab layout and a
 * ViewPager. Static factories inflate the layout or attach to an existing view, and each ends in
 * the library's inflateInternal or bind with this layout id. A subclass supplies the views through
 * the protected constructor, and the final fields keep each binding tied to one view tree.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.google.android.material.tabs.TabLayout;
import com.landalin.mobilestudy.R;

public abstract class CstudyActivityWarningBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager vPager;

  /**
   * The seven views arrive in field-name order, not layout order, so callers must match them by
   * name. The base constructor runs before the fields are set.
   */
  protected CstudyActivityWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar, EmptyImageView emptyView,
      FrameLayout flContainer, ImageView ivChannel, LinearLayout llContainer, TabLayout tablayout,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.flContainer = flContainer;
    this.ivChannel = ivChannel;
    this.llContainer = llContainer;
    this.tablayout = tablayout;
    this.vPager = vPager;
  }

  @NonNull
  public static CstudyActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which stays null unless setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cstudy_activity_warning through the library; attachToRoot controls whether the new
    // tree is added to root.
    return ViewDataBinding.<CstudyActivityWarningBinding>inflateInternal(inflater, R.layout.cstudy_activity_warning, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the root-less overload, so the returned tree is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the XML root's layout parameters are not applied by a
    // container.
    return ViewDataBinding.<CstudyActivityWarningBinding>inflateInternal(inflater, R.layout.cstudy_activity_warning, null, false, component);
  }

  public static CstudyActivityWarningBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result; a view that did not come from
    // cstudy_activity_warning fails with ClassCastException.
    return (CstudyActivityWarningBinding)bind(component, view, R.layout.cstudy_activity_warning);
  }
}
