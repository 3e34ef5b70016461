/*
 * Binds the chat_neterror_item layout, exposing its error icon and message text view over a
 * RelativeLayout root. inflate creates the view tree and bind resolves the two children,
 * constructing the binding only when both exist and otherwise throwing with the missing view's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * 网络错误提示项布局绑定类
 * 功能：绑定网络错误提示的View视图
 * 使用场景：持有TextView和ImageView，用于设置文本内容和图标
 */
public final class ChatNeterrorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNeterror;

  @NonNull
  public final TextView tvConnectErrormsg;

  /**
   * Reached only from bind, after both children have been found.
   */
  private ChatNeterrorItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNeterror,
      @NonNull TextView tvConnectErrormsg) {
    this.rootView = rootView;
    this.ivNeterror = ivNeterror;
    this.tvConnectErrormsg = tvConnectErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNeterrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNeterrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent so its layout params apply; with attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.chat_neterror_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNeterrorItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run icon first, then text, so when both are missing the error names iv_neterror.
    missingId: {
      id = R.id.iv_neterror;
      ImageView ivNeterror = ViewBindings.findChildViewById(rootView, id);
      if (ivNeterror == null) {
        break missingId;
      }

      id = R.id.tv_connect_errormsg;
      TextView tvConnectErrormsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectErrormsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ChatNeterrorItemBinding((RelativeLayout) rootView, ivNeterror, tvConnectErrormsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
