/*
 * Declares the data-binding class for the single-chat settings layout, with final fields for its
 * title bar, avatars, RelativeLayouts, switches and username text, plus a bindable
 * ChatSingleSettingViewModel. The class is abstract and setUserModel has no body here. Inflation
 * and binding are delegated to ViewDataBinding, which creates the binding for the layout id. The
 * overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.chat.viewmodel.ChatSingleSettingViewModel;
import com.ef.view.CommonTitleBar;

public abstract class ActivitySinglesettingMvvmBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commTitleBar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final RelativeLayout reClear;

  @NonNull
  public final RelativeLayout rlSwitchBlockGroupmsg;

  @NonNull
  public final RelativeLayout rlSwitchChattotop;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final SwitchCompat switchTop;

  @NonNull
  public final TextView tvUsername;

  @Bindable
  protected ChatSingleSettingViewModel mUserModel;

  /**
   * Protected, so only a subclass can build it. _localFieldCount goes to ViewDataBinding along
   * with the root and component, and the view references are stored without any null check.
   */
  protected ActivitySinglesettingMvvmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commTitleBar, ImageView ivAvatar, ImageView ivAvatar2,
      RelativeLayout reClear, RelativeLayout rlSwitchBlockGroupmsg,
      RelativeLayout rlSwitchChattotop, SwitchCompat switchNotification, SwitchCompat switchTop,
      TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.reClear = reClear;
    this.rlSwitchBlockGroupmsg = rlSwitchBlockGroupmsg;
    this.rlSwitchChattotop = rlSwitchChattotop;
    this.switchNotification = switchNotification;
    this.switchTop = switchTop;
    this.tvUsername = tvUsername;
  }

  /**
   * Abstract, so a concrete subclass must implement it.
   */
  public abstract void setUserModel(@Nullable ChatSingleSettingViewModel UserModel);

  @Nullable
  public ChatSingleSettingViewModel getUserModel() {
    return mUserModel;
  }

  @NonNull
  public static ActivitySinglesettingMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySinglesettingMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySinglesettingMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_singlesetting_mvvm with the given root and attach
    // flag, and returns the binding created for it, cast to this type.
    return ViewDataBinding.<ActivitySinglesettingMvvmBinding>inflateInternal(inflater, R.layout.activity_singlesetting_mvvm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySinglesettingMvvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the inflated view is returned without a parent.
    return ViewDataBinding.<ActivitySinglesettingMvvmBinding>inflateInternal(inflater, R.layout.activity_singlesetting_mvvm, null, false, component);
  }

  public static ActivitySinglesettingMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySinglesettingMvvmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for the view by layout id; the cast assumes that binding
    // is of this class.
    return (ActivitySinglesettingMvvmBinding)bind(component, view, R.layout.activity_singlesetting_mvvm);
  }
}
