/*
 * Binds the activity_alterpassword layout to typed view references. Inflating builds the view tree
 * and passes its root to bind, which finds nine required child views by id and stores them in
 * final fields. The constructor is private, so every instance comes from bind, and a missing view
 * fails there rather than at first use.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;

/**
 * Holds one reference per required view. The root is private and reached through getRoot, typed
 * LinearLayout because bind casts the root to that type.
 */
public final class ActivityAlterpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText etOldpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordCorfirm;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvOldpassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Only stores the references it receives; bind calls it after all nine lookups have returned
   * non-null views.
   */
  private ActivityAlterpasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull EditText etOldpassword, @NonNull EditText etPassword,
      @NonNull EditText etPasswordCorfirm, @NonNull CommonTitleBar titleBar, @NonNull TextView tv1,
      @NonNull TextView tvOldpassword, @NonNull TextView tvPassword, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etOldpassword = etOldpassword;
    this.etPassword = etPassword;
    this.etPasswordCorfirm = etPasswordCorfirm;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tvOldpassword = tvOldpassword;
    this.tvPassword = tvPassword;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityAlterpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlterpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself instead of
    // parent, while parent can still supply layout params. When attachToParent is true the root is
    // added by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_alterpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlterpasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out past the return and leaves id naming the view that
    // was not found. For example, if etPassword is absent, id is R.id.et_password, and the
    // btnEnter and etOldpassword already found are dropped.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_oldpassword;
      EditText etOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_corfirm;
      EditText etPasswordCorfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordCorfirm == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_oldpassword;
      TextView tvOldpassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldpassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAlterpasswordBinding((LinearLayout) rootView, btnEnter, etOldpassword,
          etPassword, etPasswordCorfirm, titleBar, tv1, tvOldpassword, tvPassword, tvXieyi);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout entry, for example one ending in id/btn_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
