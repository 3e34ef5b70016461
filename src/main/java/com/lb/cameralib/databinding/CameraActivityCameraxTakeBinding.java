/*
 * Wraps the inflated camera_activity_camerax_take layout in a view-binding object whose root
 * FrameLayout also serves as the flContent field. Both inflate overloads end in bind, which casts
 * the given root and returns a new binding; the one-argument inflate passes no parent and does not
 * attach.
 */
package com.lb.cameralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lb.cameralib.R;

public final class CameraActivityCameraxTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private CameraActivityCameraxTakeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityCameraxTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityCameraxTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.camera_activity_camerax_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityCameraxTakeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // the root view itself is the content frame
    FrameLayout flContent = (FrameLayout) rootView;

    // getRoot() and flContent end up referring to the same FrameLayout instance.
    return new CameraActivityCameraxTakeBinding((FrameLayout) rootView, flContent);
  }
}
