/*
 * Wraps the single root view of the include_wechat_line_view layout, which has no child views
 * bound by id, so bind only checks its argument and stores it.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class IncludeWechatLineViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeWechatLineViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWechatLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWechatLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.include_wechat_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWechatLineViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; any View type is
    // accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeWechatLineViewBinding(rootView);
  }
}
