/*
 * Binds the chat_item_recognition layout: two ImageViews and three TextViews under a LinearLayout
 * root. inflate creates the layout and forwards it to bind. bind looks each child up in the order
 * ivMonitor, ivWarning, tvMonitorLocation, tvMonitorTime, tvWarning, then either returns a fully
 * populated instance or throws, naming the first child that was not found.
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

public final class ChatItemRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvMonitorLocation;

  @NonNull
  public final TextView tvMonitorTime;

  @NonNull
  public final TextView tvWarning;

  /**
   * Five positional arguments with repeated types: swapping two ImageViews or two TextViews here
   * would still compile, so the order must follow the field each one is stored into.
   */
  private ChatItemRecognitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMonitor,
      @NonNull ImageView ivWarning, @NonNull TextView tvMonitorLocation,
      @NonNull TextView tvMonitorTime, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.ivMonitor = ivMonitor;
    this.ivWarning = ivWarning;
    this.tvMonitorLocation = tvMonitorLocation;
    this.tvMonitorTime = tvMonitorTime;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not just one from inflate, as long as it is a LinearLayout containing
   * all five ids; otherwise the cast or the final throw fails.
   */
  @NonNull
  public static ChatItemRecognitionBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_monitor;
      ImageView ivMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_monitor_location;
      TextView tvMonitorLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorLocation == null) {
        break missingId;
      }

      id = R.id.tv_monitor_time;
      TextView tvMonitorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTime == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new ChatItemRecognitionBinding((LinearLayout) rootView, ivMonitor, ivWarning,
          tvMonitorLocation, tvMonitorTime, tvWarning);
    }
    // Example: if the first two lookups succeed and tv_monitor_location is absent, id was last set
    // to R.id.tv_monitor_location. The exception names that resource, even if later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
