/*
 * Binds the chatavtivity_bigtext layout, a FrameLayout root holding one text view. Both inflate
 * overloads pass the inflated root to bind, which looks up the text view and builds the binding or
 * throws naming the missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * 大文本视图绑定类
 * 功能：绑定 chatavtivity_bigtext 布局的View视图
 * 包含：大文本TextView
 */
public final class ChatavtivityBigtextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBigText;

  /**
   * Only bind calls this, and only once tvBigText was found.
   */
  private ChatavtivityBigtextBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBigText) {
    this.rootView = rootView;
    this.tvBigText = tvBigText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatavtivityBigtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatavtivityBigtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attachToRoot stays false; attachToParent
    // decides attachment, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.chatavtivity_bigtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatavtivityBigtextBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      return new ChatavtivityBigtextBinding((FrameLayout) rootView, tvBigText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
