/*
 * Binds the auth-user list item layout, rooted at a LinearLayout, to typed references for an
 * avatar, a checked image, a delete image and two text views for a user name and description.
 * inflate creates the row and calls bind. bind resolves each child by id in a fixed order and
 * throws, naming the first one missing.
 */
package com.ef.chat.databinding;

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

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class ImStationItemAuthUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Refers to the same LinearLayout as rootView; the root itself fills the llUser role and no
   * separate child is used.
   */
  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvUserDescribe;

  @NonNull
  public final TextView tvUserName;

  private ImStationItemAuthUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivChecked, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llUser, @NonNull TextView tvUserDescribe,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivChecked = ivChecked;
    this.ivDelete = ivDelete;
    this.llUser = llUser;
    this.tvUserDescribe = tvUserDescribe;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImStationItemAuthUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImStationItemAuthUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root itself; attachToParent true
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.im_station_item_auth_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImStationItemAuthUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Taken from the root directly with no id lookup, so this step cannot fail and leaves id
      // unchanged; a missing text view below still reports its own id.
      LinearLayout llUser = (LinearLayout) rootView;

      id = R.id.tv_userDescribe;
      TextView tvUserDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescribe == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ImStationItemAuthUserBinding((LinearLayout) rootView, ivAvatar, ivChecked,
          ivDelete, llUser, tvUserDescribe, tvUserName);
    }
    // For example, a layout without tv_userName ends here with id equal to R.id.tv_userName, after
    // the four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
