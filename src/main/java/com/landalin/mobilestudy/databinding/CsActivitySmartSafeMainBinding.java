/*
 * Exposes eleven views of the cs_activity_smart_safe_main layout as public final fields, among
 * them an AppBarLayout, a CollapsingToolbarLayout, a CoordinatorLayout and a MenuRecyclerView.
 * Callers obtain an instance through inflate, which creates the tree, or bind, which wraps a tree
 * created elsewhere; the overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. Field
 * names follow the view ids as written, such as coordinatorLaout, so renaming one changes the
 * public API.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.common.editmenu.MenuRecyclerView;
import com.ef.widget.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landalin.mobilestudy.R;

public abstract class CsActivitySmartSafeMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final CoordinatorLayout coordinatorLaout;

  /**
   * flContainer is typed LinearLayout despite its fl prefix; go by the type when casting or adding
   * children.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final FrameLayout fmNews;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final MenuRecyclerView rvGridMenu;

  /**
   * title is a RelativeLayout, distinct from tvTitle, which is the TextView.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The eleven view parameters arrive in alphabetical field order, and each must be the view for
   * the matching id, or the wrong view would be exposed under that name.
   */
  protected CsActivitySmartSafeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablBar, CoordinatorLayout coordinatorLaout, LinearLayout flContainer,
      FrameLayout fmNews, RoundImageView ivAvatar, ImageView ivBack, ImageView ivPlaceholder,
      MenuRecyclerView rvGridMenu, RelativeLayout title, CollapsingToolbarLayout toolbarLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablBar = ablBar;
    this.coordinatorLaout = coordinatorLaout;
    this.flContainer = flContainer;
    this.fmNews = fmNews;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlaceholder = ivPlaceholder;
    this.rvGridMenu = rvGridMenu;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CsActivitySmartSafeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsActivitySmartSafeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true; root may be
    // null, in which case nothing is attached.
    return ViewDataBinding.<CsActivitySmartSafeMainBinding>inflateInternal(inflater, R.layout.cs_activity_smart_safe_main, root, attachToRoot, component);
  }

  @NonNull
  public static CsActivitySmartSafeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CsActivitySmartSafeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the tree detached; the caller adds binding.getRoot() where it
    // belongs.
    return ViewDataBinding.<CsActivitySmartSafeMainBinding>inflateInternal(inflater, R.layout.cs_activity_smart_safe_main, null, false, component);
  }

  public static CsActivitySmartSafeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsActivitySmartSafeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of cs_activity_smart_safe_main; the result is cast to this type.
    return (CsActivitySmartSafeMainBinding)bind(component, view, R.layout.cs_activity_smart_safe_main);
  }
}
