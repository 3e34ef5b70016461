/*
 * Binds activity_userremark to an EditText and a TextView beneath a LinearLayout root. inflate
 * creates the tree, attaches it only on request and then delegates to bind. bind looks up each
 * required view by ID, and a missing one ends binding with a NullPointerException that carries its
 * resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivityUserremarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUsernick;

  @NonNull
  public final TextView tvUsernick;

  private ActivityUserremarkBinding(@NonNull LinearLayout rootView, @NonNull EditText etUsernick,
      @NonNull TextView tvUsernick) {
    this.rootView = rootView;
    this.etUsernick = etUsernick;
    this.tvUsernick = tvUsernick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserremarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserremarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userremark, parent, false);
    // parent is marked nullable, but a true attachToParent with a null parent throws
    // NullPointerException at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserremarkBinding bind(@NonNull View rootView) {
    int id;
    // et_usernick is checked before tv_usernick, so if both are absent the error names
    // et_usernick.
    missingId: {
      id = R.id.et_usernick;
      EditText etUsernick = ViewBindings.findChildViewById(rootView, id);
      if (etUsernick == null) {
        break missingId;
      }

      id = R.id.tv_usernick;
      TextView tvUsernick = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernick == null) {
        break missingId;
      }

      // Both child fields are non-null at this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityUserremarkBinding((LinearLayout) rootView, etUsernick, tvUsernick);
    }
    // id still holds the ID whose lookup failed, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
