/*
 * Binds a layout with a FrameLayout root that holds a ProgressBar, an LQRRecordProgress and a
 * SurfaceView. inflate inflates the layout and calls bind, and bind can also wrap a root inflated
 * elsewhere. bind finds the three views by id in a fixed order and throws at the first one
 * missing, so a returned binding has all three set.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.LQRRecordProgress;

public final class MovieRecorderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The only field whose type is this module's own view class and not a platform widget.
   */
  @NonNull
  public final LQRRecordProgress progressBar1;

  @NonNull
  public final SurfaceView surfaceview;

  /**
   * Private, so instances come only from a bind in which every lookup succeeded.
   */
  private MovieRecorderViewBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull LQRRecordProgress progressBar1, @NonNull SurfaceView surfaceview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.surfaceview = surfaceview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.movie_recorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieRecorderViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id holds the id being looked up, so after a break it names the missing view; progressBar is
    // checked before progressBar1, so that one is reported if both are absent.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      LQRRecordProgress progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout, or this cast throws ClassCastException.
      return new MovieRecorderViewBinding((FrameLayout) rootView, progressBar, progressBar1,
          surfaceview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
