/*
 * Binds the view_message_picture_pick layout: a LinearLayout root whose descendants include a
 * CheckBox, a ConstraintLayout, a divider View, a RecyclerView and three TextViews. inflate
 * creates the view and hands it to bind, which checks the seven children in field order. bind
 * builds the binding only when all are present and otherwise throws with the first missing id, so
 * callers can use every field directly.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class ViewMessagePicturePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRawPic;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * This is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvRawPic;

  @NonNull
  public final TextView tvSendPic;

  /**
   * Private: bind calls it once all seven children have been found.
   */
  private ViewMessagePicturePickBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRawPic, @NonNull ConstraintLayout clBottom, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAlbum, @NonNull TextView tvRawPic,
      @NonNull TextView tvSendPic) {
    this.rootView = rootView;
    this.cbRawPic = cbRawPic;
    this.clBottom = clBottom;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.tvAlbum = tvAlbum;
    this.tvRawPic = tvRawPic;
    this.tvSendPic = tvSendPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessagePicturePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessagePicturePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params only. The add below happens only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_picture_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessagePicturePickBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Children are checked in order from cb_raw_pic to tv_send_pic. If cl_bottom and tv_album are
    // both absent, id stops at cl_bottom and the message names that one.
    missingId: {
      id = R.id.cb_raw_pic;
      CheckBox cbRawPic = ViewBindings.findChildViewById(rootView, id);
      if (cbRawPic == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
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

      // The root cast runs after all lookups, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view error.
      return new ViewMessagePicturePickBinding((LinearLayout) rootView, cbRawPic, clBottom, divider,
          recyclerView, tvAlbum, tvRawPic, tvSendPic);
    }
    // getResourceName maps the id back to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
