/*
 * Holds typed references to the "mine" downloads layout: a title bar, a tab layout, a view pager
 * and a frame container. Every inflate and bind factory resolves to cstudy_activity_download_mine.
 * The overloads without a component fill in the default one and forward to the deprecated forms,
 * and the library's concrete subclass then supplies the four views.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ef.view.CommonTitleBar;
import com.google.android.material.tabs.TabLayout;
import com.landalin.mobilestudy.R;

/**
 * The four view fields are set once by the protected constructor and are final afterwards.
 */
public abstract class CstudyActivityDownloadMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fr;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final ViewPager vPager;

  /**
   * The parameter order fr, tabLayout, title, vPager must match the subclass's call.
   */
  protected CstudyActivityDownloadMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fr, TabLayout tabLayout, CommonTitleBar title,
      ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fr = fr;
    this.tabLayout = tabLayout;
    this.title = title;
    this.vPager = vPager;
  }

  /**
   * Inflates with the default component. root and attachToRoot follow the usual inflater rules.
   */
  @NonNull
  public static CstudyActivityDownloadMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityDownloadMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. It is passed through with the layout resource.
    return ViewDataBinding.<CstudyActivityDownloadMineBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_mine, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static CstudyActivityDownloadMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityDownloadMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation with a fixed null root and attachToRoot of false.
    return ViewDataBinding.<CstudyActivityDownloadMineBinding>inflateInternal(inflater, R.layout.cstudy_activity_download_mine, null, false, component);
  }

  /**
   * Binds a tree already inflated from this layout, using the default component.
   */
  public static CstudyActivityDownloadMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityDownloadMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general result, so the view must belong to this layout.
    return (CstudyActivityDownloadMineBinding)bind(component, view, R.layout.cstudy_activity_download_mine);
  }
}
