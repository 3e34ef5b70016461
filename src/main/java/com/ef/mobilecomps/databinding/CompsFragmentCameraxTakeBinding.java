/*
 * Holds typed references to the seven views of the comps_fragment_camerax_take layout and provides
 * static ways to get such a holder, either by inflating the layout or by attaching to a view that
 * is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Both bind overloads go through the base bind with the same id, so the data binding
 * library picks the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.mobilecomps.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

@SuppressWarnings("unused")
public abstract class CompsFragmentCameraxTakeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView2 ivPhoto;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTakeHint;

  /**
   * Receives views the subclass has already located; the base class keeps the root and the number
   * of observable local fields, which the subclass passes as zero.
   */
  protected CompsFragmentCameraxTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomMenu, ImageView ivClose, QMUIRadiusImageView2 ivPhoto,
      RecyclerView recyclerView, TextView tvDone, TextView tvFlash, TextView tvTakeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomMenu = clBottomMenu;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.recyclerView = recyclerView;
    this.tvDone = tvDone;
    this.tvFlash = tvFlash;
    this.tvTakeHint = tvTakeHint;
  }

  @NonNull
  public static CompsFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated top view; attachToRoot decides
    // whether it is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompsFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompsFragmentCameraxTakeBinding>inflateInternal(inflater, R.layout.comps_fragment_camerax_take, root, attachToRoot, component);
  }

  @NonNull
  public static CompsFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompsFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<CompsFragmentCameraxTakeBinding>inflateInternal(inflater, R.layout.comps_fragment_camerax_take, null, false, component);
  }

  public static CompsFragmentCameraxTakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompsFragmentCameraxTakeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from comps_fragment_camerax_take, since the base
    // bind selects the binding by that layout id.
    return (CompsFragmentCameraxTakeBinding)bind(component, view, R.layout.comps_fragment_camerax_take);
  }
}
