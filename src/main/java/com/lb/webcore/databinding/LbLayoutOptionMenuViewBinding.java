package com.lb.webcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.webcore.R;

/**
 * The binding of lb_layout_option_menu_view, in the form the data-binding compiler generates:
 * the concrete subclass passes in the views.
 */
public abstract class LbLayoutOptionMenuViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMenuTitle2;

  protected LbLayoutOptionMenuViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivIcon2, ImageView ivMore,
      TextView tvMenuTitle, TextView tvMenuTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivMore = ivMore;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMenuTitle2 = tvMenuTitle2;
  }

  @NonNull
  public static LbLayoutOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbLayoutOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbLayoutOptionMenuViewBinding>inflateInternal(inflater, R.layout.lb_layout_option_menu_view, root, attachToRoot, component);
  }

  @NonNull
  public static LbLayoutOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbLayoutOptionMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LbLayoutOptionMenuViewBinding>inflateInternal(inflater, R.layout.lb_layout_option_menu_view, null, false, component);
  }

  public static LbLayoutOptionMenuViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbLayoutOptionMenuViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LbLayoutOptionMenuViewBinding)bind(component, view, R.layout.lb_layout_option_menu_view);
  }
}
