/*
 * Binds the chat_item_voice_recognition layout, which, unlike the other item bindings here, has a
 * ConstraintLayout root. The inflate overloads create the layout and pass it to bind. bind
 * resolves seven children in order, including a plain View and a custom WaveformView, and returns
 * the binding or throws naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.view.voicedictate.WaveformView;

public final class ChatItemVoiceRecognitionBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so getRoot returns that type and bind must cast the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final LinearLayout rllayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any widget carrying view_empty satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final WaveformView viewVoiceLine;

  /**
   * Positional order matters: the two ImageViews would still compile if swapped in the call from
   * bind.
   */
  private ChatItemVoiceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomPlay, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlBottomLayout, @NonNull LinearLayout rllayout,
      @NonNull TextView tvContent, @NonNull View viewEmpty, @NonNull WaveformView viewVoiceLine) {
    this.rootView = rootView;
    this.ivBottomPlay = ivBottomPlay;
    this.ivPlay = ivPlay;
    this.rlBottomLayout = rlBottomLayout;
    this.rllayout = rllayout;
    this.tvContent = tvContent;
    this.viewEmpty = viewEmpty;
    this.viewVoiceLine = viewVoiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemVoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the ConstraintLayout root is returned and
    // attached below when asked.
    View root = inflater.inflate(R.layout.chat_item_voice_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVoiceRecognitionBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_bottom_play;
      ImageView ivBottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rllayout;
      LinearLayout rllayout = ViewBindings.findChildViewById(rootView, id);
      if (rllayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_voice_line;
      // The generic lookup takes WaveformView from the assignment target, so a view with this id
      // of another class fails with ClassCastException here rather than returning null.
      WaveformView viewVoiceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceLine == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is some other
      // ViewGroup.
      return new ChatItemVoiceRecognitionBinding((ConstraintLayout) rootView, ivBottomPlay, ivPlay,
          rlBottomLayout, rllayout, tvContent, viewEmpty, viewVoiceLine);
    }
    // Example: with iv_bottom_play and iv_play found but rl_bottom_layout absent, id is
    // R.id.rl_bottom_layout here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
