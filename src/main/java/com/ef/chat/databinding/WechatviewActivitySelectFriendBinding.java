/*
 * Binds the select friend layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the tree, and bind wraps it without any id lookups.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class WechatviewActivitySelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WechatviewActivitySelectFriendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivitySelectFriendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivitySelectFriendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView runs only for attachToParent true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wechatview_activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivitySelectFriendBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null test is the only validation; a non-null root that is
    // not a LinearLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WechatviewActivitySelectFriendBinding((LinearLayout) rootView);
  }
}
