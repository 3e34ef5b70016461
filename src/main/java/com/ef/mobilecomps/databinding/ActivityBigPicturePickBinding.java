/*
 * Wraps a ConstraintLayout root in typed references to eleven child views, among them a CheckBox,
 * a ProgressBar, a StatusPlaceholderView, a RelativeLayout and a HackyViewPager. inflate builds
 * the tree and forwards it to bind, which resolves each view by id in a fixed order. A binding is
 * returned only if all views are present; otherwise bind throws with the first missing id's name.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.HackyViewPager;
import com.ef.view.StatusPlaceholderView;

public final class ActivityBigPicturePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRawPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbLoadLocal;

  @NonNull
  public final StatusPlaceholderView spv;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberOf;

  @NonNull
  public final TextView tvRawPic;

  @NonNull
  public final TextView tvSendPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so a binding exists only after bind has found all eleven views.
   */
  private ActivityBigPicturePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRawPic, @NonNull ImageView ivBack, @NonNull ProgressBar pbLoadLocal,
      @NonNull StatusPlaceholderView spv, @NonNull RelativeLayout title, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberOf, @NonNull TextView tvRawPic, @NonNull TextView tvSendPic,
      @NonNull TextView tvTitle, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.cbRawPic = cbRawPic;
    this.ivBack = ivBack;
    this.pbLoadLocal = pbLoadLocal;
    this.spv = spv;
    this.title = title;
    this.tvNumber = tvNumber;
    this.tvNumberOf = tvNumberOf;
    this.tvRawPic = tvRawPic;
    this.tvSendPic = tvSendPic;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigPicturePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigPicturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout params; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_big_picture_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigPicturePickBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id left at the missing view, so the
    // exception names that view.
    missingId: {
      id = R.id.cb_raw_pic;
      CheckBox cbRawPic = ViewBindings.findChildViewById(rootView, id);
      if (cbRawPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb_load_local;
      ProgressBar pbLoadLocal = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadLocal == null) {
        break missingId;
      }

      // As with every lookup, the expected type comes from the variable declaration, not from the
      // id.
      id = R.id.spv;
      StatusPlaceholderView spv = ViewBindings.findChildViewById(rootView, id);
      if (spv == null) {
        break missingId;
      }

      // title is looked up as a RelativeLayout; a view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_numberOf;
      TextView tvNumberOf = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOf == null) {
        break missingId;
      }

      id = R.id.tv_raw_pic;
      TextView tvRawPic = ViewBindings.findChildViewById(rootView, id);
      if (tvRawPic == null) {
        break missingId;
      }

      id = R.id.tv_send_pic;
      TextView tvSendPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is the last lookup, so it is reported missing only when every earlier view was
      // found.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new ActivityBigPicturePickBinding((ConstraintLayout) rootView, cbRawPic, ivBack,
          pbLoadLocal, spv, title, tvNumber, tvNumberOf, tvRawPic, tvSendPic, tvTitle, viewPager);
    }
    // Reached only through a break; getResourceName converts id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
