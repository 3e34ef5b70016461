/*
 * Wraps the task_list_fragment_password1 layout, whose root is a RelativeLayout, and keeps typed
 * references to its confirm button, VerificationCodeView, text field, image and two text views.
 * Both inflate methods end in bind, and a caller holding an already inflated view can call bind
 * directly. bind finds each child by id once, so later code reads the public fields instead of
 * repeating findViewById.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.VerificationCodeView;

public final class TaskListFragmentPassword1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final VerificationCodeView etPassword;

  @NonNull
  public final EditText etYj;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private TaskListFragmentPassword1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull VerificationCodeView etPassword,
      @NonNull EditText etYj, @NonNull ImageView ivSign, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etYj = etYj;
    this.ivSign = ivSign;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is what a fragment or container should
    // display.
    return rootView;
  }

  @NonNull
  public static TaskListFragmentPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListFragmentPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are resolved against
    // it. Attaching happens separately below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.task_list_fragment_password1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListFragmentPassword1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names the first
    // one. For example, a layout lacking both btn_confirm and et_yj reports btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_password;
      VerificationCodeView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_yj;
      EditText etYj = ViewBindings.findChildViewById(rootView, id);
      if (etYj == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TaskListFragmentPassword1Binding((RelativeLayout) rootView, btnConfirm,
          etPassword, etYj, ivSign, tv1, tv2);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
