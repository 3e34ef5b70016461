/*
 * Holds typed references to the six required views of activity_uploadimage: an ExpandGridView, a
 * LinearLayout and four TextViews under a LinearLayout root. inflate builds the view tree
 * detached, adds it to the parent only on request and passes it to bind. bind is also the entry
 * point for a tree inflated elsewhere. It resolves the views in a fixed order and builds the
 * object only when all six are found, so each public field is non-null once an instance exists.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ExpandGridView;

public final class ActivityUploadimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView gridview;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvBillnumber;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTotalPoints;

  private ActivityUploadimageBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView gridview, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvBillnumber, @NonNull TextView tvJifen, @NonNull TextView tvPoints,
      @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.llPhoto = llPhoto;
    this.tvBillnumber = tvBillnumber;
    this.tvJifen = tvJifen;
    this.tvPoints = tvPoints;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; addView below attaches it only
    // when attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_uploadimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadimageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order gridview, ll_photo, tv_billnumber, tv_jifen, tv_points,
    // tv_total_points, and only the first absent one is reported; with ll_photo and tv_points both
    // gone, the exception names ll_photo.
    missingId: {
      id = R.id.gridview;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type, so a view with this ID but of another type throws ClassCastException instead of
      // yielding null.
      ExpandGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_billnumber;
      TextView tvBillnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillnumber == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      return new ActivityUploadimageBinding((LinearLayout) rootView, gridview, llPhoto,
          tvBillnumber, tvJifen, tvPoints, tvTotalPoints);
    }
    // Reached only through a break, at which point id holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
