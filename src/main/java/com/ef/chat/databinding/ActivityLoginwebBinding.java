/*
 * Binds the activity_loginweb layout to typed references for two buttons, an image view and two
 * text views. Inflating builds the tree and calls bind, which finds all five children by id
 * beneath the root and either returns them in a binding or throws naming the first id missing.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * Fields are final and set only through the private constructor, so each reference stays fixed for
 * the life of the binding.
 */
public final class ActivityLoginwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  /**
   * Called only by bind, once every lookup has returned a view.
   */
  private ActivityLoginwebBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnCancle, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCancle = btnCancle;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginwebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_loginweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginwebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks to the error path with id holding the failed lookup. For example, a
    // missing iv_avatar leaves id at R.id.iv_avatar, and the btnAccept and btnCancle already found
    // are dropped.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Runs only after all five views were found. The root cast throws ClassCastException unless
      // it is a LinearLayout.
      return new ActivityLoginwebBinding((LinearLayout) rootView, btnAccept, btnCancle, ivAvatar,
          tvNickname, tvText);
    }
    // Builds the message from the id's resource name so it identifies which of the five views is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
