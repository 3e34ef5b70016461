/*
 * Binds the chat_item_form_native layout with the same six child IDs and field names as the
 * chat_item_form binding, inflated from its own layout resource. Callers obtain it from inflate,
 * which creates and optionally attaches the tree, or from bind on an existing tree. bind checks
 * each child ID in order and throws on the first one absent, so a returned instance never has a
 * null field.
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

public final class ChatItemFormNativeBinding implements ViewBinding {
  /**
   * FrameLayout root, exposed through getRoot(); none of the public fields refer to it.
   */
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

  private ChatItemFormNativeBinding(@NonNull FrameLayout rootView, @NonNull TextView formInfo,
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
  public static ChatItemFormNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFormNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout params for the
    // root without attaching it, and keeps the returned view equal to the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.chat_item_form_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFormNativeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A missing ID breaks out of the block; falling through to the return happens only when all
    // six lookups succeed.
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

      return new ChatItemFormNativeBinding((FrameLayout) rootView, formInfo, formName, formNameSub,
          ivFormImage, ivFormImage1, tvEnter);
    }
    // id still holds the last ID assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
