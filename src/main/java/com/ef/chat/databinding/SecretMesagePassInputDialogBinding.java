/*
 * Gives typed access to the secret_mesage_pass_input_dialog layout: a button, two ClearEditText
 * fields and four text views under a LinearLayout root. inflate builds the tree and forwards it to
 * bind, and callers already holding an inflated tree can call bind directly. bind checks seven ids
 * in a fixed order and builds the binding only when all seven resolve.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;

public final class SecretMesagePassInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butEnter;

  @NonNull
  public final ClearEditText etPassword;

  @NonNull
  public final ClearEditText etText;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvForgetpwd;

  private SecretMesagePassInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button butEnter, @NonNull ClearEditText etPassword, @NonNull ClearEditText etText,
      @NonNull TextView tips, @NonNull TextView title, @NonNull TextView tvError,
      @NonNull TextView tvForgetpwd) {
    this.rootView = rootView;
    this.butEnter = butEnter;
    this.etPassword = etPassword;
    this.etText = etText;
    this.tips = tips;
    this.title = title;
    this.tvError = tvError;
    this.tvForgetpwd = tvForgetpwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecretMesagePassInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecretMesagePassInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; when attachToParent is true the addView below
    // attaches once, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.secret_mesage_pass_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecretMesagePassInputDialogBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it still identifies the failed child; e.g. if
    // tv_error is absent the message names tv_error, even when tv_forgetpwd is absent too.
    int id;
    missingId: {
      id = R.id.but_enter;
      Button butEnter = ViewBindings.findChildViewById(rootView, id);
      if (butEnter == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Declared as ClearEditText, so a view with this id of another class makes this assignment
      // throw ClassCastException.
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_text;
      ClearEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forgetpwd;
      TextView tvForgetpwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetpwd == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a LinearLayout.
      return new SecretMesagePassInputDialogBinding((LinearLayout) rootView, butEnter, etPassword,
          etText, tips, title, tvError, tvForgetpwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
