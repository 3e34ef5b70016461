/*
 * Binds the share-to-zone layout to final fields: a ConstraintLayout root holding a nested
 * ConstraintLayout, an input field, an ExpandGridView, an image, a LinearLayout and two text
 * views. Both inflate overloads hand the inflated root to bind, which finds the seven children in
 * a fixed order. bind then either returns the full holder or throws with the name of the first
 * missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ExpandGridView;

public final class ActivityShareToZoneBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not found by id. bind casts the given view to
   * ConstraintLayout, so a root of a different class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, found under cl_webLayout; it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout clWebLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ExpandGridView gridview;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityShareToZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebLayout, @NonNull EditText etInput,
      @NonNull ExpandGridView gridview, @NonNull ImageView imageview, @NonNull LinearLayout llPhoto,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clWebLayout = clWebLayout;
    this.etInput = etInput;
    this.gridview = gridview;
    this.imageview = imageview;
    this.llPhoto = llPhoto;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareToZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareToZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent, and bind must
    // receive the layout root. Any requested attach happens below, with a parent that must not be
    // null.
    View root = inflater.inflate(R.layout.activity_share_to_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareToZoneBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break carries the id of the view not found down to
    // the message below.
    missingId: {
      id = R.id.cl_webLayout;
      ConstraintLayout clWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWebLayout == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.gridview;
      ExpandGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShareToZoneBinding((ConstraintLayout) rootView, clWebLayout, etInput,
          gridview, imageview, llPhoto, tvMessage, tvTitle);
    }
    // Example: with every view present except tvTitle, six steps pass, the seventh breaks, and
    // getResourceName turns R.id.tvTitle into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
