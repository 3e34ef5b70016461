/*
 * Exposes an ImageView, a TextView and a plain View held by an inflated LinearLayout root. inflate
 * builds the tree and calls bind. bind finds the three IDs in order and returns a binding only if
 * all exist. Otherwise it throws a NullPointerException carrying the first missing ID's resource
 * name.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class QqStyleItemPicturePickPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectImgGridViewImg;

  @NonNull
  public final TextView selectImgGridViewPath;

  /**
   * topLine is typed as a plain View, so any view class carrying top_line satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  private QqStyleItemPicturePickPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectImgGridViewImg, @NonNull TextView selectImgGridViewPath,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.selectImgGridViewImg = selectImgGridViewImg;
    this.selectImgGridViewPath = selectImgGridViewPath;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root whose layout_ attributes were
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is kept out of the inflater so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.qq_style_item_picture_pick_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqStyleItemPicturePickPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The lookup uses the ID value itself, and getResourceName keeps the entry's spelling, so a
      // failure here reports select_img_gridView_img with its mixed case.
      id = R.id.select_img_gridView_img;
      ImageView selectImgGridViewImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImgGridViewImg == null) {
        break missingId;
      }

      id = R.id.select_img_gridView_path;
      TextView selectImgGridViewPath = ViewBindings.findChildViewById(rootView, id);
      if (selectImgGridViewPath == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new QqStyleItemPicturePickPhotoAlbumBinding((LinearLayout) rootView,
          selectImgGridViewImg, selectImgGridViewPath, topLine);
    }
    // For example, with top_line absent after the first two lookups succeed, the message ends in
    // id/top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
