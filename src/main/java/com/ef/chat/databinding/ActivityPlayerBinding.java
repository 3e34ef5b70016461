/*
 * Binds the activity_player layout to typed fields for a PlayerView, two progress indicators and
 * two FrameLayouts. The root RelativeLayout is exposed twice, as getRoot and as the activityPlayer
 * field. inflate builds the tree, and bind resolves the five child views by id in a fixed order.
 * bind returns the binding only when all five are found, and otherwise throws, naming the first
 * missing id. Callers read the public final fields instead of repeating lookups.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.RingProgressBar;
import com.ef.chat.view.SendImgProgressView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout activityPlayer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RingProgressBar progressBar2;

  @NonNull
  public final SendImgProgressView progressView;

  @NonNull
  public final FrameLayout progressbar;

  @NonNull
  public final FrameLayout videoCloseView;

  /**
   * Private, so each instance comes from bind and has activityPlayer identical to rootView.
   */
  private ActivityPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPlayer, @NonNull PlayerView playerView,
      @NonNull RingProgressBar progressBar2, @NonNull SendImgProgressView progressView,
      @NonNull FrameLayout progressbar, @NonNull FrameLayout videoCloseView) {
    this.rootView = rootView;
    this.activityPlayer = activityPlayer;
    this.playerView = playerView;
    this.progressBar2 = progressBar2;
    this.progressView = progressView;
    this.progressbar = progressbar;
    this.videoCloseView = videoCloseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters stay unresolved until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and a true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child view can be reported.
      RelativeLayout activityPlayer = (RelativeLayout) rootView;

      id = R.id.player_view;
      // The generic lookup is cast to PlayerView on assignment; a view of another type under this
      // id throws ClassCastException.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      // progress_bar2, progressView and progressbar are three separate ids; all three must exist,
      // and a miss on any one is reported by its own name.
      RingProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressView;
      SendImgProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      FrameLayout progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.video_close_view;
      FrameLayout videoCloseView = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both it and activityPlayer end up
      // pointing to the same view.
      return new ActivityPlayerBinding((RelativeLayout) rootView, activityPlayer, playerView,
          progressBar2, progressView, progressbar, videoCloseView);
    }
    // Reached only through a break, with id set to the lookup that failed; for example, a missing
    // video_close_view produces a message with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
