/*
 * Binds a layout with a LinearLayout root that holds two RelativeLayouts, deletefriend and
 * setbeizhi, and two text views, text1 and text2. inflate inflates the layout and delegates to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks the four ids in
 * declaration order and throws at the first one missing. Instances exist only with every field
 * non-null.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class PopupwindowBeizhuBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deletefriend;

  @NonNull
  public final RelativeLayout setbeizhi;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so the only way to get an instance is through bind after every lookup succeeded.
   */
  private PopupwindowBeizhuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deletefriend, @NonNull RelativeLayout setbeizhi,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.deletefriend = deletefriend;
    this.setbeizhi = setbeizhi;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBeizhuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout params unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBeizhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and leaves the attach to addView below; attachToParent true with
    // a null parent fails at that call.
    View root = inflater.inflate(R.layout.popupwindow_beizhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBeizhuBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id is set before each lookup so a break leaves the failing id in it; with both text1 and
    // text2 absent, text1 is the one reported.
    missingId: {
      id = R.id.deletefriend;
      RelativeLayout deletefriend = ViewBindings.findChildViewById(rootView, id);
      if (deletefriend == null) {
        break missingId;
      }

      id = R.id.setbeizhi;
      RelativeLayout setbeizhi = ViewBindings.findChildViewById(rootView, id);
      if (setbeizhi == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PopupwindowBeizhuBinding((LinearLayout) rootView, deletefriend, setbeizhi, text1,
          text2);
    }
    // Only reached after a break; the id becomes a readable package:id/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
