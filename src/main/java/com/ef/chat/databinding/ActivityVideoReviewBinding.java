/*
 * Gives typed access to activity_video_review: the RelativeLayout root, two image views and an
 * ExoPlayer PlayerView. The root is exposed twice, privately as rootView and publicly as
 * activityPlayer, since bind casts the root for that field instead of searching for it. bind then
 * finds the three children in a fixed order and throws on the first one missing, so an instance
 * never holds a null field.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, set from the root cast in bind rather than found among
   * the children.
   */
  @NonNull
  public final RelativeLayout activityPlayer;

  @NonNull
  public final ImageView cancleIv;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final PlayerView playerView;

  private ActivityVideoReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPlayer, @NonNull ImageView cancleIv,
      @NonNull ImageView confirmIv, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.activityPlayer = activityPlayer;
    this.cancleIv = cancleIv;
    this.confirmIv = confirmIv;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly, so its own ID is never looked up and only the three children
      // can be reported missing.
      RelativeLayout activityPlayer = (RelativeLayout) rootView;

      // cancleIv is looked up first, then confirmIv, then player_view, and the first one absent
      // decides the message.
      id = R.id.cancleIv;
      ImageView cancleIv = ViewBindings.findChildViewById(rootView, id);
      if (cancleIv == null) {
        break missingId;
      }

      id = R.id.confirmIv;
      ImageView confirmIv = ViewBindings.findChildViewById(rootView, id);
      if (confirmIv == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view with ID player_view must be a PlayerView; a view of another type with that ID
      // throws ClassCastException at this assignment.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityVideoReviewBinding((RelativeLayout) rootView, activityPlayer, cancleIv,
          confirmIv, playerView);
    }
    // Reached only by a break; id names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
