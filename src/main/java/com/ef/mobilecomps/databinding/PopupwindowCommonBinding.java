/*
 * Exposes an ImageView and a LinearLayout found inside an inflated LinearLayout root. inflate
 * produces the tree, and bind checks both IDs in order, throwing with the resource name of the
 * first one it cannot find. So a constructed binding always holds both views.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class PopupwindowCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopArrow;

  @NonNull
  public final LinearLayout llContent;

  private PopupwindowCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopArrow,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.ivTopArrow = ivTopArrow;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root that bind expects.
    View root = inflater.inflate(R.layout.popupwindow_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCommonBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_top_arrow;
      ImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root cast matches getRoot()'s declared LinearLayout return type and fails with
      // ClassCastException for any other root class.
      return new PopupwindowCommonBinding((LinearLayout) rootView, ivTopArrow, llContent);
    }
    // id is assigned before every break, so it is definitely set here and names exactly the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
