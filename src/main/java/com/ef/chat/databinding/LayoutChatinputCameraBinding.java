/*
 * Holds typed references to layout_chatinput_camera: a FrameLayout root with five ImageButtons and
 * one TextureView. The inflate overloads inflate the layout without attaching, optionally add it
 * to a parent, and hand the root to bind. bind looks up the six children in a fixed order and
 * builds the holder only if all are present. Otherwise it throws a NullPointerException naming the
 * first missing id, so a layout that lacks any of these ids fails at bind time.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class LayoutChatinputCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton auroraIbCameraCapture;

  @NonNull
  public final ImageButton auroraIbCameraClose;

  @NonNull
  public final ImageButton auroraIbCameraFullScreen;

  @NonNull
  public final ImageButton auroraIbCameraRecordVideo;

  @NonNull
  public final ImageButton auroraIbCameraSwitch;

  @NonNull
  public final TextureView auroraTxtvCameraTexture;

  private LayoutChatinputCameraBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton auroraIbCameraCapture, @NonNull ImageButton auroraIbCameraClose,
      @NonNull ImageButton auroraIbCameraFullScreen,
      @NonNull ImageButton auroraIbCameraRecordVideo, @NonNull ImageButton auroraIbCameraSwitch,
      @NonNull TextureView auroraTxtvCameraTexture) {
    this.rootView = rootView;
    this.auroraIbCameraCapture = auroraIbCameraCapture;
    this.auroraIbCameraClose = auroraIbCameraClose;
    this.auroraIbCameraFullScreen = auroraIbCameraFullScreen;
    this.auroraIbCameraRecordVideo = auroraIbCameraRecordVideo;
    this.auroraIbCameraSwitch = auroraIbCameraSwitch;
    this.auroraTxtvCameraTexture = auroraTxtvCameraTexture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout so callers get the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutChatinputCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatinputCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_chatinput_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatinputCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup. For example, if aurora_ib_camera_switch and
    // aurora_txtv_camera_texture are both missing, the break happens at the switch button and only
    // its name reaches the message.
    missingId: {
      id = R.id.aurora_ib_camera_capture;
      ImageButton auroraIbCameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (auroraIbCameraCapture == null) {
        break missingId;
      }

      id = R.id.aurora_ib_camera_close;
      ImageButton auroraIbCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (auroraIbCameraClose == null) {
        break missingId;
      }

      id = R.id.aurora_ib_camera_full_screen;
      ImageButton auroraIbCameraFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (auroraIbCameraFullScreen == null) {
        break missingId;
      }

      id = R.id.aurora_ib_camera_record_video;
      ImageButton auroraIbCameraRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (auroraIbCameraRecordVideo == null) {
        break missingId;
      }

      id = R.id.aurora_ib_camera_switch;
      ImageButton auroraIbCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (auroraIbCameraSwitch == null) {
        break missingId;
      }

      id = R.id.aurora_txtv_camera_texture;
      TextureView auroraTxtvCameraTexture = ViewBindings.findChildViewById(rootView, id);
      if (auroraTxtvCameraTexture == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutChatinputCameraBinding((FrameLayout) rootView, auroraIbCameraCapture,
          auroraIbCameraClose, auroraIbCameraFullScreen, auroraIbCameraRecordVideo,
          auroraIbCameraSwitch, auroraTxtvCameraTexture);
    }
    // Only reached by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
