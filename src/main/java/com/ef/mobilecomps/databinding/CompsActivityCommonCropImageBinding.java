/*
 * Declares the data-binding view for the comps_activity_common_crop_image layout, exposing its
 * title bar and CropImageView. Each static factory inflates or binds that one layout. The variants
 * differ only in whether a DataBindingComponent is passed explicitly or taken from
 * DataBindingUtil's default. CompsActivityCommonCropImageBindingImpl in this package is a concrete
 * subclass.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;
import com.ef.view.CropImageView;

public abstract class CompsActivityCommonCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitlebar;

  @NonNull
  public final CropImageView ivCropimage;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields; the Impl subclass passes 0.
   */
  protected CompsActivityCommonCropImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitlebar, CropImageView ivCropimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitlebar = commonTitlebar;
    this.ivCropimage = ivCropimage;
  }

  @NonNull
  public static CompsActivityCommonCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompsActivityCommonCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root, typed as this
    // class.
    return ViewDataBinding.<CompsActivityCommonCropImageBinding>inflateInternal(inflater, R.layout.comps_activity_common_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static CompsActivityCommonCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompsActivityCommonCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the root comes back detached.
    return ViewDataBinding.<CompsActivityCommonCropImageBinding>inflateInternal(inflater, R.layout.comps_activity_common_crop_image, null, false, component);
  }

  public static CompsActivityCommonCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompsActivityCommonCropImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from comps_activity_common_crop_image,
    // whose layout ID is passed to the generic bind.
    return (CompsActivityCommonCropImageBinding)bind(component, view, R.layout.comps_activity_common_crop_image);
  }
}
