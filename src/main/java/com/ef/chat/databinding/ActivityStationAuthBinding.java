/*
 * Abstract binding for the activity_station_auth layout. It exposes the confirm and cancel
 * buttons, the station image, three text views, the recycler view, a container, a constraint
 * layout and the title bar as final fields. Static inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_station_auth, and bind overloads look up
 * the binding for an existing view with the same layout id. The concrete subclass fills every
 * field through the protected constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityStationAuthBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnAuth;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final RoundImageView ivStation;

  @NonNull
  public final LinearLayout llAddUserInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyContent;

  @NonNull
  public final TextView tvApplyTip;

  @NonNull
  public final ConstraintLayout viewConstraintLayout;

  /**
   * Parameters are in alphabetical field order; subclasses must pass views in this order whatever
   * their slot numbers, for example btnAuth from slot 9 comes first.
   */
  protected ActivityStationAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnAuth, QMUIRoundButton btnCancel, RoundImageView ivStation,
      LinearLayout llAddUserInfo, RecyclerView recyclerView, CommonTitleBar titleBar,
      TextView tvApply, TextView tvApplyContent, TextView tvApplyTip,
      ConstraintLayout viewConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuth = btnAuth;
    this.btnCancel = btnCancel;
    this.ivStation = ivStation;
    this.llAddUserInfo = llAddUserInfo;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvApplyContent = tvApplyContent;
    this.tvApplyTip = tvApplyTip;
    this.viewConstraintLayout = viewConstraintLayout;
  }

  @NonNull
  public static ActivityStationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingComponent; attachToParent decides whether the inflated
    // root is added to parent or parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here with this layout id, so the binding returned matches
    // activity_station_auth.
    return ViewDataBinding.<ActivityStationAuthBinding>inflateInternal(inflater, R.layout.activity_station_auth, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityStationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its XML layout parameters have no
    // container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with parent null and attachToParent false.
    return ViewDataBinding.<ActivityStationAuthBinding>inflateInternal(inflater, R.layout.activity_station_auth, null, false, component);
  }

  /**
   * Binds a view that already exists; it must be the root of this layout.
   */
  public static ActivityStationAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library maps this layout id to ActivityStationAuthBinding.
    return (ActivityStationAuthBinding)bind(component, view, R.layout.activity_station_auth);
  }
}
