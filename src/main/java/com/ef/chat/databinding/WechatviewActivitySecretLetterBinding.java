/*
 * Binds the secret letter screen: a LinearLayout root with two edit fields, a back image, a
 * show-password image, a status bar placeholder, a title row and two text views. inflate builds
 * the tree and defers to bind. bind looks up eight ids in a fixed order and stops at the first
 * missing one by throwing NullPointerException with that id's resource name. The result keeps
 * final references that stay tied to that one tree.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.StatusPlaceholderView;

public final class WechatviewActivitySecretLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLetterPassword;

  @NonNull
  public final EditText etSecertLetter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private WechatviewActivitySecretLetterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLetterPassword, @NonNull EditText etSecertLetter,
      @NonNull ImageView ivBack, @NonNull ImageView ivShowPassword,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout title,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLetterPassword = etLetterPassword;
    this.etSecertLetter = etSecertLetter;
    this.ivBack = ivBack;
    this.ivShowPassword = ivShowPassword;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivitySecretLetterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no parent-derived layout params until it is
    // placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivitySecretLetterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand only when asked; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.wechatview_activity_secret_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivitySecretLetterBinding bind(@NonNull View rootView) {
    int id;
    // On any missing view the block is left with id still set to that view's id, so the report
    // after the block names the first gap in this order, starting with et_letter_password.
    missingId: {
      id = R.id.et_letter_password;
      EditText etLetterPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLetterPassword == null) {
        break missingId;
      }

      id = R.id.et_secert_letter;
      EditText etSecertLetter = ViewBindings.findChildViewById(rootView, id);
      if (etSecertLetter == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // The generic lookup returns whatever view has this id; if it is not a
      // StatusPlaceholderView, the assignment throws ClassCastException rather than breaking out
      // to the missing-id report.
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means a tree with another root type fails here even when all eight
      // ids were found.
      return new WechatviewActivitySecretLetterBinding((LinearLayout) rootView, etLetterPassword,
          etSecertLetter, ivBack, ivShowPassword, statusBarView, title, tvSend, tvTitle);
    }
    // Only reached after a break; the id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
