package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;

/**
 * Binding for layout_wechat_title (the view binding compiler's form): the layout is a single
 * CommonTitleBar.
 */
public final class LayoutWechatTitleBinding implements ViewBinding {
  @NonNull
  private final CommonTitleBar rootView;

  private LayoutWechatTitleBinding(@NonNull CommonTitleBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommonTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWechatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wechat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutWechatTitleBinding((CommonTitleBar) rootView);
  }
}
