/*
 * Binds the qq_style_popup_picture_pick_photo_album layout, whose QMUIRoundLinearLayout root
 * carries a RecyclerView. inflate builds the view and hands it to bind, which resolves the list or
 * throws, so a returned binding never has a null field.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class QqStylePopupPicturePickPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * This is the same object as the root: bind assigns the cast root view to it rather than
   * searching for a child.
   */
  @NonNull
  public final QMUIRoundLinearLayout content;

  @NonNull
  public final RecyclerView selectImgList;

  private QqStylePopupPicturePickPhotoAlbumBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout content, @NonNull RecyclerView selectImgList) {
    this.rootView = rootView;
    this.content = content;
    this.selectImgList = selectImgList;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqStylePopupPicturePickPhotoAlbumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QqStylePopupPicturePickPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout params. Attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.qq_style_popup_picture_pick_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QqStylePopupPicturePickPhotoAlbumBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when select_img_list is present.
      QMUIRoundLinearLayout content = (QMUIRoundLinearLayout) rootView;

      id = R.id.select_img_list;
      RecyclerView selectImgList = ViewBindings.findChildViewById(rootView, id);
      if (selectImgList == null) {
        break missingId;
      }

      return new QqStylePopupPicturePickPhotoAlbumBinding((QMUIRoundLinearLayout) rootView, content,
          selectImgList);
    }
    // This is reached only when select_img_list is absent, the one id this block looks up.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
