/*
 * Gives typed access to the chat_item_message_file layout, which holds an ImageView, a
 * CircleProgressView, a RelativeLayout and three TextViews under a root LinearLayout. inflate
 * produces the view tree and passes it to bind, while bind on its own wraps an existing tree. bind
 * resolves the six children by ID in a fixed order and throws on the first one missing, so any
 * returned binding has every field set.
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
import com.ef.view.CircleProgressView;

public final class ChatItemMessageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilePicture;

  /**
   * Typed as CircleProgressView, so the view with ID pb_file_progress in the layout must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleProgressView pbFileProgress;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvFileDescribe;

  @NonNull
  public final TextView tvFileIsdown;

  @NonNull
  public final TextView tvFileSize;

  private ChatItemMessageFileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilePicture, @NonNull CircleProgressView pbFileProgress,
      @NonNull RelativeLayout rlFile, @NonNull TextView tvFileDescribe,
      @NonNull TextView tvFileIsdown, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivFilePicture = ivFilePicture;
    this.pbFileProgress = pbFileProgress;
    this.rlFile = rlFile;
    this.tvFileDescribe = tvFileDescribe;
    this.tvFileIsdown = tvFileIsdown;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request, so bind always receives the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.chat_item_message_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageFileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookups follow the field order; a layout lacking both pb_file_progress and tv_file_size
    // reports pb_file_progress, since it is checked first.
    missingId: {
      id = R.id.iv_file_picture;
      ImageView ivFilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePicture == null) {
        break missingId;
      }

      id = R.id.pb_file_progress;
      CircleProgressView pbFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbFileProgress == null) {
        break missingId;
      }

      id = R.id.rl_file;
      RelativeLayout rlFile = ViewBindings.findChildViewById(rootView, id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_file_describe;
      TextView tvFileDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDescribe == null) {
        break missingId;
      }

      id = R.id.tv_file_isdown;
      TextView tvFileIsdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFileIsdown == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root cast comes last, after all children were found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ChatItemMessageFileBinding((LinearLayout) rootView, ivFilePicture, pbFileProgress,
          rlFile, tvFileDescribe, tvFileIsdown, tvFileSize);
    }
    // Only reached through break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
