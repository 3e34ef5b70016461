/*
 * Wraps activity_view_pager in typed fields: a FrameLayout root holding two buttons, an image view
 * and a HackyViewPager. Both inflate overloads end in bind, which resolves the four children in
 * declaration order. bind builds the instance only if every child is present; otherwise it reports
 * the first absent ID in a NullPointerException.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.HackyViewPager;

public final class ActivityViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSacnQrcode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivShareBigImage;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * The parameter order must match the call in bind; btnSacnQrcode and btnSave share the Button
   * type, so swapping them would compile but attach each field to the other view.
   */
  private ActivityViewPagerBinding(@NonNull FrameLayout rootView, @NonNull Button btnSacnQrcode,
      @NonNull Button btnSave, @NonNull ImageView ivShareBigImage,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnSacnQrcode = btnSacnQrcode;
    this.btnSave = btnSave;
    this.ivShareBigImage = ivShareBigImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent set the root's layout params while the addView below
    // controls attaching; a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that was not found. A
    // layout lacking iv_share_big_image, for example, gets past both buttons and then throws a
    // message with that resource name.
    missingId: {
      id = R.id.btn_sacn_qrcode;
      Button btnSacnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSacnQrcode == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_share_big_image;
      ImageView ivShareBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBigImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The cast to HackyViewPager happens at this assignment, so a different kind of view with
      // the view_pager ID throws ClassCastException.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a FrameLayout.
      return new ActivityViewPagerBinding((FrameLayout) rootView, btnSacnQrcode, btnSave,
          ivShareBigImage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
