/*
 * Gives typed access to the views of one screen layout so callers need no repeated id lookups. A
 * caller either calls inflate, which inflates the layout and hands the new root to bind, or calls
 * bind on a root it already has. bind resolves nine required descendants by id and throws at the
 * first one that is absent, so a binding exists only when every field could be filled. All fields
 * are final and set once, so one binding always maps to exactly one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.StatusPlaceholderView;

public final class LayoutWechatActivitySecretFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btSelectPic;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final RecyclerView recyclerviewSecretFile;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private LayoutWechatActivitySecretFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btSelectPic, @NonNull EditText etPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowPassword, @NonNull RecyclerView recyclerviewSecretFile,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout title,
      @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSelectPic = btSelectPic;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivShowPassword = ivShowPassword;
    this.recyclerviewSecretFile = recyclerviewSecretFile;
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
  public static LayoutWechatActivitySecretFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not resolved against
    // any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatActivitySecretFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to resolve the root's
    // layout params and the explicit addView below does any attaching. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_wechat_activity_secret_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatActivitySecretFileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Each step stores the id before its lookup so that, after a break, id still holds the one
    // that failed. The check order decides which id is reported: if both et_password and tv_title
    // are absent, the message names et_password because it is checked first.
    missingId: {
      id = R.id.bt_select_pic;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when rootView is not a ViewGroup.
      LinearLayout btSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (btSelectPic == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.recyclerview_secret_file;
      RecyclerView recyclerviewSecretFile = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSecretFile == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new LayoutWechatActivitySecretFileBinding((LinearLayout) rootView, btSelectPic,
          etPassword, ivBack, ivShowPassword, recyclerviewSecretFile, statusBarView, title,
          tvSend, tvTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
