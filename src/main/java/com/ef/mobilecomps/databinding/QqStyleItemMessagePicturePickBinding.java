/*
 * Exposes an ImageView, two TextViews and a plain View from an inflated layout whose root is a
 * ConstraintLayout. The inflate overloads create the tree and hand its root to bind. bind checks
 * the four IDs in order and either constructs the binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class QqStyleItemMessagePicturePickBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot() narrows its return type to ConstraintLayout and
   * bind's final cast expects that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTop;

  /**
   * viewTrans has the plain View type, so the view_trans lookup accepts any view class and can
   * only fail by being absent.
   */
  @NonNull
  public final View viewTrans;

  private QqStyleItemMessagePicturePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull TextView tvNumber, @NonNull TextView tvNumberTop,
      @NonNull View viewTrans) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvNumber = tvNumber;
    this.tvNumberTop = tvNumberTop;
    this.viewTrans = viewTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqStyleItemMessagePicturePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqStyleItemMessagePicturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.qq_style_item_message_picture_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqStyleItemMessagePicturePickBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_top;
      TextView tvNumberTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTop == null) {
        break missingId;
      }

      id = R.id.view_trans;
      View viewTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewTrans == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; any other root class throws
      // ClassCastException here after all four lookups pass.
      return new QqStyleItemMessagePicturePickBinding((ConstraintLayout) rootView, ivPreview,
          tvNumber, tvNumberTop, viewTrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
