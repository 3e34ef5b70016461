/*
 * Exposes the ImageView and TextView inside an inflated LinearLayout root as final fields.
 * Creation goes through inflate then bind, or straight through bind for a view inflated elsewhere.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class PopupwindowCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenuicon;

  @NonNull
  public final TextView tvMenuname;

  private PopupwindowCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenuicon, @NonNull TextView tvMenuname) {
    this.rootView = rootView;
    this.ivMenuicon = ivMenuicon;
    this.tvMenuname = tvMenuname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes are not applied
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_common_item, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCommonItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_menuicon;
      ImageView ivMenuicon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuicon == null) {
        break missingId;
      }

      id = R.id.tv_menuname;
      // This lookup is reached only after iv_menuicon was found; if it fails, the message names
      // tv_menuname, not the earlier ID.
      TextView tvMenuname = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuname == null) {
        break missingId;
      }

      return new PopupwindowCommonItemBinding((LinearLayout) rootView, ivMenuicon, tvMenuname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
