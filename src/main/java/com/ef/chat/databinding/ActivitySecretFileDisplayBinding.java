/*
 * Holds typed references to the views of the secret-file display layout: a LinearLayout root with
 * a button, a file-type image, a progress bar and three text views. Both inflate overloads end in
 * bind. bind looks up the six required children by id and builds the holder only when every one is
 * found; otherwise it throws with the resource name of the first missing id. The references are
 * final, so a holder stays tied to the one view tree it was bound to.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ActivitySecretFileDisplayBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a layout whose root is not a LinearLayout fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSecretFileDisplayButton;

  @NonNull
  public final ImageView ivDisplayFileType;

  @NonNull
  public final ProgressBar pbSecretFileProgress;

  @NonNull
  public final TextView tvSecretFileDownloadSize;

  @NonNull
  public final TextView tvSecretFileName;

  @NonNull
  public final TextView tvSecretFileSize;

  /**
   * Private, so holders come only from bind after all six lookups have succeeded.
   */
  private ActivitySecretFileDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSecretFileDisplayButton, @NonNull ImageView ivDisplayFileType,
      @NonNull ProgressBar pbSecretFileProgress, @NonNull TextView tvSecretFileDownloadSize,
      @NonNull TextView tvSecretFileName, @NonNull TextView tvSecretFileSize) {
    this.rootView = rootView;
    this.btSecretFileDisplayButton = btSecretFileDisplayButton;
    this.ivDisplayFileType = ivDisplayFileType;
    this.pbSecretFileProgress = pbSecretFileProgress;
    this.tvSecretFileDownloadSize = tvSecretFileDownloadSize;
    this.tvSecretFileName = tvSecretFileName;
    this.tvSecretFileSize = tvSecretFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretFileDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretFileDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by LayoutInflater, because inflating with attach true
    // returns the parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_secret_file_display, parent, false);
    // Passing true with a null parent fails here with NullPointerException, so attaching requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretFileDisplayBinding bind(@NonNull View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that failed.
    // The order of the steps decides which name is reported when several are missing.
    missingId: {
      id = R.id.bt_secret_file_display_button;
      Button btSecretFileDisplayButton = ViewBindings.findChildViewById(rootView, id);
      if (btSecretFileDisplayButton == null) {
        break missingId;
      }

      id = R.id.iv_display_file_type;
      ImageView ivDisplayFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayFileType == null) {
        break missingId;
      }

      id = R.id.pb_secret_file_progress;
      ProgressBar pbSecretFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSecretFileProgress == null) {
        break missingId;
      }

      id = R.id.tv_secret_file_download_size;
      TextView tvSecretFileDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretFileDownloadSize == null) {
        break missingId;
      }

      id = R.id.tv_secret_file_name;
      TextView tvSecretFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretFileName == null) {
        break missingId;
      }

      id = R.id.tv_secret_file_size;
      TextView tvSecretFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretFileSize == null) {
        break missingId;
      }

      return new ActivitySecretFileDisplayBinding((LinearLayout) rootView,
          btSecretFileDisplayButton, ivDisplayFileType, pbSecretFileProgress,
          tvSecretFileDownloadSize, tvSecretFileName, tvSecretFileSize);
    }
    // Example: with the button present but no iv_display_file_type, the second step breaks out and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
