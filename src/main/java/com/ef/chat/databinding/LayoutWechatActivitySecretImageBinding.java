/*
 * Binds the views of a screen layout that pairs a password field with a GridView, holding each as
 * a typed final field. inflate inflates the layout and delegates to bind, and bind can also be
 * called on a root the caller inflated itself. bind looks up eight required descendants in a fixed
 * order and throws at the first one that is absent, naming it. Because the constructor is private,
 * every instance comes from a completed bind.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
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

public final class LayoutWechatActivitySecretImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final GridView gridView;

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
   * Only bind calls this, and only after every lookup returned a non-null view.
   */
  private LayoutWechatActivitySecretImageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull GridView gridView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShowPassword, @NonNull StatusPlaceholderView statusBarView,
      @NonNull RelativeLayout title, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.gridView = gridView;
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
  public static LayoutWechatActivitySecretImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatActivitySecretImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches manually if asked, so parent only shapes the
    // layout params during inflation. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_wechat_activity_secret_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatActivitySecretImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it names the child
    // that was not found. For example, a layout missing only tv_send passes six checks and then
    // reports tv_send.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.gridView;
      // The id name here is mixed case while the others use underscores; only the name declared
      // for the view in the layout matters.
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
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

      // Assumes the layout's root is a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new LayoutWechatActivitySecretImageBinding((LinearLayout) rootView, etPassword,
          gridView, ivBack, ivShowPassword, statusBarView, title, tvSend, tvTitle);
    }
    // Runs only after a break and turns the failing int id into a readable package:id/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
