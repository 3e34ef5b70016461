/*
 * Binds the chat_item_pay_frame layout, a LinearLayout root with one nested LinearLayout. bind
 * looks up chat_item_pay_detail among the root's children. It then reuses the root as
 * chatItemPublicnumberFrame, so getRoot and that field return the same view.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemPayFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemPayDetail;

  @NonNull
  public final LinearLayout chatItemPublicnumberFrame;

  private ChatItemPayFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemPayDetail,
      @NonNull LinearLayout chatItemPublicnumberFrame) {
    this.rootView = rootView;
    this.chatItemPayDetail = chatItemPayDetail;
    this.chatItemPublicnumberFrame = chatItemPublicnumberFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPayFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root that has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPayFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_pay_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPayFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Here the lookup comes before the root cast, so a missing chat_item_pay_detail is reported
      // even when the root is not a LinearLayout.
      id = R.id.chat_item_pay_detail;
      LinearLayout chatItemPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPayDetail == null) {
        break missingId;
      }

      // There is no lookup for the root, since findChildViewById searches only the root's
      // children.
      LinearLayout chatItemPublicnumberFrame = (LinearLayout) rootView;

      return new ChatItemPayFrameBinding((LinearLayout) rootView, chatItemPayDetail,
          chatItemPublicnumberFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
