package com.lb.cameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landalin.invoiceocrlib.utils.camerautils.FocusImageView;
import com.lb.cameralib.R;
import com.lb.cameralib.view.CameraTakeView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/** The view binding of camera_fragment_camerax_take, in the form the build generates. */
public final class CameraFragmentCameraxTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraTakeView captureButton;

  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView2 ivPhoto;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFlash;

  @NonNull
  public final TextView tvTakeHint;

  @NonNull
  public final PreviewView viewFinder;

  private CameraFragmentCameraxTakeBinding(@NonNull FrameLayout rootView,
      @NonNull CameraTakeView captureButton, @NonNull FocusImageView focusView,
      @NonNull ImageView ivClose, @NonNull QMUIRadiusImageView2 ivPhoto,
      @NonNull ImageView ivSwitch, @NonNull RecyclerView recyclerView, @NonNull TextView tvDone,
      @NonNull TextView tvFlash, @NonNull TextView tvTakeHint, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.focusView = focusView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.tvDone = tvDone;
    this.tvFlash = tvFlash;
    this.tvTakeHint = tvTakeHint;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentCameraxTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_fragment_camerax_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentCameraxTakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.capture_button;
      CameraTakeView captureButton = rootView.findViewById(id);
      if (captureButton == null) {
        break missingId;
      }
      id = R.id.focusView;
      FocusImageView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_photo;
      QMUIRadiusImageView2 ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.iv_switch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }
      id = R.id.tv_flash;
      TextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }
      id = R.id.tv_take_hint;
      TextView tvTakeHint = rootView.findViewById(id);
      if (tvTakeHint == null) {
        break missingId;
      }
      id = R.id.viewFinder;
      PreviewView viewFinder = rootView.findViewById(id);
      if (viewFinder == null) {
        break missingId;
      }
      return new CameraFragmentCameraxTakeBinding((FrameLayout) rootView, captureButton, focusView,
          ivClose, ivPhoto, ivSwitch, recyclerView, tvDone, tvFlash, tvTakeHint, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
