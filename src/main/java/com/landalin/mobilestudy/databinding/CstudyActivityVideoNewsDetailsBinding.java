/*
 * Gives typed, non-null handles to three views of the cstudy_activity_video_news_details layout: a
 * top FrameLayout, an AliYunPlayerView inside the layout and a NestedScrollView. Static inflate
 * and bind factories create the tree or attach to an existing one, and each ends in the library
 * with this layout id. A subclass looks the views up and passes them to the protected constructor,
 * which stores them in final fields.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;

public abstract class CstudyActivityVideoNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AliYunPlayerView aliPlayerView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters follow field-name order (aliPlayerView, flTop, scrollView), not layout order.
   * Fields are assigned only after the base constructor returns.
   */
  protected CstudyActivityVideoNewsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AliYunPlayerView aliPlayerView, FrameLayout flTop,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPlayerView = aliPlayerView;
    this.flTop = flTop;
    this.scrollView = scrollView;
  }

  @NonNull
  public static CstudyActivityVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates cstudy_activity_video_news_details and returns the binding built for
    // that layout id.
    return ViewDataBinding.<CstudyActivityVideoNewsDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_video_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the root-less overload, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityVideoNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the XML root's layout parameters are not applied by any parent.
    return ViewDataBinding.<CstudyActivityVideoNewsDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_video_news_details, null, false, component);
  }

  public static CstudyActivityVideoNewsDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityVideoNewsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from cstudy_activity_video_news_details; any other layout
    // causes a ClassCastException.
    return (CstudyActivityVideoNewsDetailsBinding)bind(component, view, R.layout.cstudy_activity_video_news_details);
  }
}
