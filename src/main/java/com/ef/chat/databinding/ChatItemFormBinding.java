/*
 * Binds the chat_item_form layout, whose root is a FrameLayout holding four TextViews and two
 * ImageViews. Both inflate overloads end in bind, which finds each child by ID in declaration
 * order and builds the binding only once all six are present. No public field aliases the root, so
 * it is reachable only through getRoot().
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView formInfo;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TextView formNameSub;

  @NonNull
  public final ImageView ivFormImage;

  @NonNull
  public final ImageView ivFormImage1;

  @NonNull
  public final TextView tvEnter;

  private ChatItemFormBinding(@NonNull FrameLayout rootView, @NonNull TextView formInfo,
      @NonNull TextView formName, @NonNull TextView formNameSub, @NonNull ImageView ivFormImage,
      @NonNull ImageView ivFormImage1, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.formInfo = formInfo;
    this.formName = formName;
    this.formNameSub = formNameSub;
    this.ivFormImage = ivFormImage;
    this.ivFormImage1 = ivFormImage1;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the parent supply layout params for the
    // root, while bind still receives the layout root; addView attaches only when asked.
    View root = inflater.inflate(R.layout.chat_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step sets id before its lookup so that on break the error path reports the exact view
    // that failed; e.g. if form_name_sub is absent, form_info and form_name pass and id is left at
    // R.id.form_name_sub.
    missingId: {
      id = R.id.form_info;
      TextView formInfo = ViewBindings.findChildViewById(rootView, id);
      if (formInfo == null) {
        break missingId;
      }

      id = R.id.form_name;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.form_name_sub;
      TextView formNameSub = ViewBindings.findChildViewById(rootView, id);
      if (formNameSub == null) {
        break missingId;
      }

      id = R.id.iv_formImage;
      ImageView ivFormImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFormImage == null) {
        break missingId;
      }

      id = R.id.iv_formImage1;
      ImageView ivFormImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFormImage1 == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child is found, so a missing child is
      // reported before a wrong root type would be.
      return new ChatItemFormBinding((FrameLayout) rootView, formInfo, formName, formNameSub,
          ivFormImage, ivFormImage1, tvEnter);
    }
    // Reports the missing view by resource name rather than the raw integer ID, which keeps the
    // message readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
