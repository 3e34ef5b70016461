/*
 * Holds direct references to the children of the qq_style_item_picture_pick_photo_wall layout,
 * whose root is a SquareRelativeLayout, so callers avoid repeated view searches. Both inflate
 * overloads end in bind, which also serves roots inflated elsewhere. bind either returns a
 * complete binding or throws, so every field is non-null once an instance exists.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.SquareRelativeLayout;

public final class QqStyleItemPicturePickPhotoWallBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView photoWallItemPhoto;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTop;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private, so bind is the only caller, and bind reaches it only after all four child lookups
   * succeed.
   */
  private QqStyleItemPicturePickPhotoWallBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView photoWallItemPhoto, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberTop, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.photoWallItemPhoto = photoWallItemPhoto;
    this.tvNumber = tvNumber;
    this.tvNumberTop = tvNumberTop;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added just below, and only when
    // asked. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qq_style_item_picture_pick_photo_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoWallBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first absent child. If tv_number and tv_video_time are both missing, id
    // stays at tv_number and only that name is reported.
    missingId: {
      id = R.id.photo_wall_item_photo;
      ImageView photoWallItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoWallItemPhoto == null) {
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

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException only after all
      // four children were found.
      return new QqStyleItemPicturePickPhotoWallBinding((SquareRelativeLayout) rootView,
          photoWallItemPhoto, tvNumber, tvNumberTop, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
