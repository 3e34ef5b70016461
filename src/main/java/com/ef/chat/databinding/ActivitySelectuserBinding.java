/*
 * Binds the select-user layout to final fields: a LinearLayout root with a back image, a
 * RelativeLayout title, two text views and a plain view. bind checks the five ids in order and
 * builds the holder only when all of them exist. Both inflate overloads return through bind.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivitySelectuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvChecked;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget class under view_temp is accepted; only its absence makes
   * binding fail.
   */
  @NonNull
  public final View viewTemp;

  private ActivitySelectuserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout title, @NonNull TextView tvChecked, @NonNull TextView tvTitle,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.title = title;
    this.tvChecked = tvChecked;
    this.tvTitle = tvTitle;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the inflated root, not the parent, comes back for bind; a
    // requested attach is done just below.
    View root = inflater.inflate(R.layout.activity_selectuser, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectuserBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on a break it names the missing view. With two views
    // missing, the one earlier in this order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      TextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout.
      return new ActivitySelectuserBinding((LinearLayout) rootView, ivBack, title, tvChecked,
          tvTitle, viewTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
