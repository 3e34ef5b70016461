/*
 * Exposes eleven descendant views of an inflated LinearLayout root as final fields. They include a
 * GridView, a CheckBox, several TextViews, a StatusPlaceholderView and a RoundTextView. bind
 * performs eleven lookups in a fixed order and returns a binding only when all succeed. Otherwise
 * it throws a NullPointerException naming the first missing ID. Both inflate overloads end in
 * bind, so the same checks apply however the binding is created.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.RoundTextView;
import com.ef.view.StatusPlaceholderView;

public final class QqStyleActivityPicturePickPhotoWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRawPic;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * divider is typed as a plain View, so any view class carrying this ID satisfies the lookup; it
   * can only fail by being absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  /**
   * The element with this ID must be a LinearLayoutCompat or a subclass; a plain LinearLayout
   * would fail the generic cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final GridView photoWallGrid;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRawPic;

  @NonNull
  public final TextView tvSendPic;

  /**
   * tvTitle is typed as RoundTextView, so a plain TextView with the tv_title ID would fail the
   * cast in bind.
   */
  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Parameters follow the field order, which is alphabetical by ID and also the order bind checks
   * them in.
   */
  private QqStyleActivityPicturePickPhotoWallBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRawPic, @NonNull ConstraintLayout clBottom, @NonNull View divider,
      @NonNull ImageView ivBack, @NonNull LinearLayoutCompat llTitle,
      @NonNull GridView photoWallGrid, @NonNull StatusPlaceholderView statusBarView,
      @NonNull TextView tvPreview, @NonNull TextView tvRawPic, @NonNull TextView tvSendPic,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.cbRawPic = cbRawPic;
    this.clBottom = clBottom;
    this.divider = divider;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.photoWallGrid = photoWallGrid;
    this.statusBarView = statusBarView;
    this.tvPreview = tvPreview;
    this.tvRawPic = tvRawPic;
    this.tvSendPic = tvSendPic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqStyleActivityPicturePickPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqStyleActivityPicturePickPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflated root, not parent, comes back for bind to search and cast.
    View root = inflater.inflate(R.layout.qq_style_activity_picture_pick_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqStyleActivityPicturePickPhotoWallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.cb_raw_pic;
      // Each step overwrites id before searching, so after a break id holds the ID of the failed
      // lookup and no later one.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.photo_wall_grid;
      GridView photoWallGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoWallGrid == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Worked case: if tv_preview is missing, the seven views found above are discarded.
      // tv_raw_pic through tv_title are never searched, and the exception names tv_preview.
      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven references are non-null here. The root must still be a LinearLayout, or this
      // cast throws ClassCastException even though every child was found.
      return new QqStyleActivityPicturePickPhotoWallBinding((LinearLayout) rootView, cbRawPic,
          clBottom, divider, ivBack, llTitle, photoWallGrid, statusBarView, tvPreview, tvRawPic,
          tvSendPic, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
