/*
 * Binds a connection-status layout under a RelativeLayout root to typed fields for a Lottie
 * animation view, an image view and a text view. inflate builds the view tree and passes it to
 * bind. bind resolves the three ids in order and either constructs the holder or throws an
 * exception naming the first id not found. Callers toggle or fill these views through the public
 * final fields.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ef.chat.R;

public final class ChatConnectingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivNeterror;

  @NonNull
  public final TextView tvConnectMsg;

  private ChatConnectingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivNeterror,
      @NonNull TextView tvConnectMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivNeterror = ivNeterror;
    this.tvConnectMsg = tvConnectMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatConnectingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConnectingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps parent layout params while leaving
    // attachment optional. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_connecting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConnectingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The animation view is resolved first. If it and iv_neterror are both missing, the
      // exception names animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_neterror;
      ImageView ivNeterror = ViewBindings.findChildViewById(rootView, id);
      if (ivNeterror == null) {
        break missingId;
      }

      id = R.id.tv_connect_msg;
      TextView tvConnectMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. Otherwise a ClassCastException is thrown
      // after the lookups pass.
      return new ChatConnectingItemBinding((RelativeLayout) rootView, animationView, ivNeterror,
          tvConnectMsg);
    }
    // id still holds the failed lookup here, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
