/*
 * Binds the activity_pl_video_view layout, whose root is a RelativeLayout, to typed fields for a
 * progress view, a cover image and two LinearLayout containers. inflate builds the tree, and bind
 * finds each of the four children by id in a fixed order. bind either constructs the binding with
 * all four views or throws a NullPointerException naming the first id not found. Callers use
 * getRoot for the content view and the fields for direct access.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.SendImgProgressView;

public final class ActivityPlVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SendImgProgressView progressView;

  @NonNull
  public final ImageView videoCover1;

  @NonNull
  public final LinearLayout videoCoverStart;

  @NonNull
  public final LinearLayout videoLinearLayout;

  /**
   * Private, so the only path to an instance is through bind, after every view has been found.
   */
  private ActivityPlVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SendImgProgressView progressView, @NonNull ImageView videoCover1,
      @NonNull LinearLayout videoCoverStart, @NonNull LinearLayout videoLinearLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.videoCover1 = videoCover1;
    this.videoCoverStart = videoCoverStart;
    this.videoLinearLayout = videoLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout parameters unresolved until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; if attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pl_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progressView;
      // A view with this id but a type other than SendImgProgressView causes a ClassCastException
      // here, not the missing-view message.
      SendImgProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.video_cover_1;
      ImageView videoCover1 = ViewBindings.findChildViewById(rootView, id);
      if (videoCover1 == null) {
        break missingId;
      }

      id = R.id.video_cover_start;
      LinearLayout videoCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverStart == null) {
        break missingId;
      }

      id = R.id.video_linear_layout;
      LinearLayout videoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLinearLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all four lookups have passed.
      return new ActivityPlVideoViewBinding((RelativeLayout) rootView, progressView, videoCover1,
          videoCoverStart, videoLinearLayout);
    }
    // id holds whichever lookup broke out of the block, so a missing video_cover_1 is reported
    // even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
