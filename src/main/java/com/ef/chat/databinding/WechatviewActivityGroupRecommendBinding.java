/*
 * Binds the recommend layout, a LinearLayout root holding one EditText looked up by et_input.
 * inflate loads the layout and passes its root to bind. bind returns a binding only when that
 * EditText exists and otherwise throws NullPointerException naming the missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewActivityGroupRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  private WechatviewActivityGroupRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityGroupRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the binding is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityGroupRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechatview_activity_group_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityGroupRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      // The generic lookup assigns straight to EditText, so a view with this id of another class
      // throws ClassCastException here rather than producing null.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      return new WechatviewActivityGroupRecommendBinding((LinearLayout) rootView, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
