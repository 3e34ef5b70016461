/*
 * Holds typed, final references to the views of the cstudy_activity_news_more layout: a title bar,
 * a tab strip with its background views, and a ViewPager. The inflate overloads build the view
 * tree from that layout resource, and the bind overloads wrap a tree that already exists. Both
 * routes end in ViewDataBinding, which creates the concrete subclass and fills the fields through
 * the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ef.view.CommonTitleBar;
import com.google.android.material.tabs.TabLayout;
import com.landalin.mobilestudy.R;

public abstract class CstudyActivityNewsMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabBg0;

  @NonNull
  public final ImageView tabBg1;

  @NonNull
  public final RelativeLayout tabBgLay;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view is stored once in a final field, so a binding stays tied to the single view tree it
   * was created for. _localFieldCount sizes the base class's table of observed fields.
   */
  protected CstudyActivityNewsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabBg0, ImageView tabBg1, RelativeLayout tabBgLay, RelativeLayout tabContainer,
      TabLayout tabLayout, CommonTitleBar title, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBg0 = tabBg0;
    this.tabBg1 = tabBg1;
    this.tabBgLay = tabBgLay;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CstudyActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityNewsMoreBinding>inflateInternal(inflater, R.layout.cstudy_activity_news_more, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root without parent layout
    // parameters until the caller attaches it.
    return ViewDataBinding.<CstudyActivityNewsMoreBinding>inflateInternal(inflater, R.layout.cstudy_activity_news_more, null, false, component);
  }

  public static CstudyActivityNewsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityNewsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from cstudy_activity_news_more.
    return (CstudyActivityNewsMoreBinding)bind(component, view, R.layout.cstudy_activity_news_more);
  }
}
