/*
 * Binds the views of the qqstyle_message_sign_layout layout, a LinearLayout holding a fail icon, a
 * sending-progress image, a voice time label and an unread marker. inflate creates the layout and
 * passes it to bind. bind takes the root itself as chatItemSignview, then looks up the four child
 * ids in order and throws on the first missing one.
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

public final class QqstyleMessageSignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout chatItemSignview;

  @NonNull
  public final ImageView failImageView;

  @NonNull
  public final ImageView ivSendingProgress;

  @NonNull
  public final TextView voiceTime;

  @NonNull
  public final ImageView voiceUnRead;

  private QqstyleMessageSignLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemSignview, @NonNull ImageView failImageView,
      @NonNull ImageView ivSendingProgress, @NonNull TextView voiceTime,
      @NonNull ImageView voiceUnRead) {
    this.rootView = rootView;
    this.chatItemSignview = chatItemSignview;
    this.failImageView = failImageView;
    this.ivSendingProgress = ivSendingProgress;
    this.voiceTime = voiceTime;
    this.voiceUnRead = voiceUnRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QqstyleMessageSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when asked, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static QqstyleMessageSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qqstyle_message_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only four ids are searched, because the fifth field comes from the root itself. The order
   * failImageView, iv_sending_progress, voiceTime, voiceUnRead decides which missing id is
   * reported.
   */
  @NonNull
  public static QqstyleMessageSignLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from the root with no null check. findChildViewById searches only below
      // rootView and would never match the root itself.
      LinearLayout chatItemSignview = (LinearLayout) rootView;

      id = R.id.failImageView;
      ImageView failImageView = ViewBindings.findChildViewById(rootView, id);
      if (failImageView == null) {
        break missingId;
      }

      id = R.id.iv_sending_progress;
      ImageView ivSendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivSendingProgress == null) {
        break missingId;
      }

      id = R.id.voiceTime;
      TextView voiceTime = ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      id = R.id.voiceUnRead;
      ImageView voiceUnRead = ViewBindings.findChildViewById(rootView, id);
      if (voiceUnRead == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as chatItemSignview. For example,
      // getRoot() == chatItemSignview is always true.
      return new QqstyleMessageSignLayoutBinding((LinearLayout) rootView, chatItemSignview,
          failImageView, ivSendingProgress, voiceTime, voiceUnRead);
    }
    // id holds the first failing lookup. For example, if voiceTime is missing, the two image
    // lookups before it succeeded and voiceUnRead is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
