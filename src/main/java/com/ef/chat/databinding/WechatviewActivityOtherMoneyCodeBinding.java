/*
 * Binds the other money code layout, a LinearLayout root holding an included title bar, a code
 * image, a line view and two text views. The inflate overloads build the tree and pass it to bind.
 * bind checks five ids in order, wraps the included layout in its own binding, and either returns
 * the filled instance or throws naming the first id it could not find.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.mobilecomps.databinding.LayoutWechatTitleBinding;

public final class WechatviewActivityOtherMoneyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutWechatTitleBinding include1;

  @NonNull
  public final ImageView ivCode;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSaveCode;

  @NonNull
  public final TextView tvScan;

  private WechatviewActivityOtherMoneyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutWechatTitleBinding include1, @NonNull ImageView ivCode, @NonNull View line,
      @NonNull TextView tvSaveCode, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.include1 = include1;
    this.ivCode = ivCode;
    this.line = line;
    this.tvSaveCode = tvSaveCode;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityOtherMoneyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityOtherMoneyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root itself, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wechatview_activity_other_money_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityOtherMoneyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves id on the missing view; include1
    // is checked first, so it is reported even when later views are also absent.
    missingId: {
      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      LayoutWechatTitleBinding binding_include1 = LayoutWechatTitleBinding.bind(include1);

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_save_code;
      TextView tvSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCode == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Cast to LinearLayout: a root of any other type throws ClassCastException here.
      return new WechatviewActivityOtherMoneyCodeBinding((LinearLayout) rootView, binding_include1,
          ivCode, line, tvSaveCode, tvScan);
    }
    // Reached only through a break; builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
