/*
 * Gives typed handles to the download player layout's frame and player view, along with static
 * factories that either inflate that layout or wrap a view already built from it. Each factory
 * ends in the library's inflateInternal or bind with the layout id, and the library creates the
 * concrete subclass that fills the two final fields. The overloads without a component argument
 * pass DataBindingUtil's default component.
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

import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;

public abstract class CstudyDownloadPlayerBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same view for as long as the binding lives.
   */
  @NonNull
  public final AliYunPlayerView aliPlayerView;

  @NonNull
  public final FrameLayout fl;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the concrete class passes
   * 0.
   */
  protected CstudyDownloadPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliYunPlayerView aliPlayerView, FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPlayerView = aliPlayerView;
    this.fl = fl;
  }

  @NonNull
  public static CstudyDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated because it takes an untyped component; the other overloads delegate here
    // or to its sibling.
    return ViewDataBinding.<CstudyDownloadPlayerBinding>inflateInternal(inflater, R.layout.cstudy_download_player, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyDownloadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<CstudyDownloadPlayerBinding>inflateInternal(inflater, R.layout.cstudy_download_player, null, false, component);
  }

  public static CstudyDownloadPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyDownloadPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from cstudy_download_player; the library resolves the binding
    // by that layout id, and the cast assumes that match.
    return (CstudyDownloadPlayerBinding)bind(component, view, R.layout.cstudy_download_player);
  }
}
