/*
 * Wraps the activity_record layout, whose root is a FrameLayout, together with two Buttons, an
 * ImageView and a MovieRecorderView found inside it. The inflate overloads create the view tree
 * and hand it to bind. bind checks each child by ID in order and builds the binding only when all
 * four are present; otherwise it throws with the missing view's resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.MovieRecorderView;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, unlike the sibling bindings, so getRoot also returns FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final ImageView ivSelectAlbum;

  @NonNull
  public final MovieRecorderView movieRecorderView;

  @NonNull
  public final Button shootButton;

  private ActivityRecordBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBack,
      @NonNull ImageView ivSelectAlbum, @NonNull MovieRecorderView movieRecorderView,
      @NonNull Button shootButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.ivSelectAlbum = ivSelectAlbum;
    this.movieRecorderView = movieRecorderView;
    this.shootButton = shootButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, if any, only provides layout params; attaching is
    // done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first records its ID in id, so leaving the block early reports the first missing
    // view. For example, a layout without shoot_button but with the other three views produces an
    // error naming shoot_button.
    missingId: {
      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.iv_select_album;
      ImageView ivSelectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAlbum == null) {
        break missingId;
      }

      id = R.id.movieRecorderView;
      MovieRecorderView movieRecorderView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecorderView == null) {
        break missingId;
      }

      id = R.id.shoot_button;
      Button shootButton = ViewBindings.findChildViewById(rootView, id);
      if (shootButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRecordBinding((FrameLayout) rootView, buttonBack, ivSelectAlbum,
          movieRecorderView, shootButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
