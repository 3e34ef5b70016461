/*
 * Holds typed references to an item_secret_file row: a RelativeLayout root with two image views, a
 * LinearLayout container and three text views. Both inflate overloads delegate to bind, which
 * resolves the six children by id in a fixed order. It constructs the holder only when all are
 * present, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ItemSecretFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteFile;

  @NonNull
  public final ImageView ivFileAvatar;

  @NonNull
  public final LinearLayout llFileContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  private ItemSecretFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteFile,
      @NonNull ImageView ivFileAvatar, @NonNull LinearLayout llFileContainer,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.ivDeleteFile = ivDeleteFile;
    this.ivFileAvatar = ivFileAvatar;
    this.llFileContainer = llFileContainer;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, so callers can use its layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemSecretFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecretFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching, so bind always sees the layout's
    // own root instead of the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_secret_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecretFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view. With
    // iv_file_avatar and tv_file_time both absent, the message reports iv_file_avatar.
    missingId: {
      id = R.id.iv_delete_file;
      ImageView ivDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteFile == null) {
        break missingId;
      }

      id = R.id.iv_file_avatar;
      ImageView ivFileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFileAvatar == null) {
        break missingId;
      }

      id = R.id.ll_file_container;
      LinearLayout llFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFileContainer == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root other than a RelativeLayout.
      return new ItemSecretFileBinding((RelativeLayout) rootView, ivDeleteFile, ivFileAvatar,
          llFileContainer, tvFileName, tvFileSize, tvFileTime);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
