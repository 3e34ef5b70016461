/*
 * Exposes three views found inside an inflated layout whose root is a LinearLayout, as final
 * fields. Both inflate overloads build the view tree and pass its root to bind. A caller can also
 * hand bind a view that was inflated elsewhere. bind looks up each child once, in a fixed order.
 * It either builds a binding with every field set or throws, so an instance never holds a null
 * field.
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
import com.ef.view.CommonTitleBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class MobilelibActivityDevmodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commTitleBar;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final ImageView ivQrinfo;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument.
   */
  private MobilelibActivityDevmodeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commTitleBar, @NonNull QMUIGroupListView groupListView,
      @NonNull ImageView ivQrinfo) {
    this.rootView = rootView;
    this.commTitleBar = commTitleBar;
    this.groupListView = groupListView;
    this.ivQrinfo = ivQrinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilelibActivityDevmodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilelibActivityDevmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than parent, so bind searches
    // and casts the inflated view. Parent still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.mobilelib_activity_devmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilelibActivityDevmodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.comm_title_bar;
      CommonTitleBar commTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commTitleBar == null) {
        break missingId;
      }

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.iv_qrinfo;
      ImageView ivQrinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivQrinfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root class
      // throws ClassCastException here, after all lookups have passed.
      return new MobilelibActivityDevmodeBinding((LinearLayout) rootView, commTitleBar,
          groupListView, ivQrinfo);
    }
    // getResourceName gives the full package:type/entry form, so a missing groupListView yields a
    // message ending in id/groupListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
