/*
 * Abstract binding for the activity_station_auth_add_user layout that exposes the save button, the
 * nickname field, the avatar image, two containers and the title bar as final fields. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The concrete binding created there fills these fields through the protected constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.widget.RoundImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityStationAuthAddUserBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final EditText etNick;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout llAddUserInfo;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityStationAuthAddUserBindingImpl passes 0.
   */
  protected ActivityStationAuthAddUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnSave, EditText etNick, RoundImageView ivAvatar,
      LinearLayout llAddUserInfo, LinearLayout llAvatar, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etNick = etNick;
    this.ivAvatar = ivAvatar;
    this.llAddUserInfo = llAddUserInfo;
    this.llAvatar = llAvatar;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityStationAuthAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default DataBindingComponent. With attachToParent false, parent only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationAuthAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding that the data binding
    // library maps to it.
    return ViewDataBinding.<ActivityStationAuthAddUserBinding>inflateInternal(inflater, R.layout.activity_station_auth_add_user, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityStationAuthAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationAuthAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationAuthAddUserBinding>inflateInternal(inflater, R.layout.activity_station_auth_add_user, null, false, component);
  }

  /**
   * The view must be the root of this layout, already inflated, for the lookup to yield this
   * binding type.
   */
  public static ActivityStationAuthAddUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationAuthAddUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding class.
    return (ActivityStationAuthAddUserBinding)bind(component, view, R.layout.activity_station_auth_add_user);
  }
}
