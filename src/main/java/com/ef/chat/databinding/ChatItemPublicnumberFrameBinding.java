/*
 * Wraps the views of the chat_item_publicnumber_frame layout so callers reach its children through
 * typed final fields instead of repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind, which resolves the four child ids in a fixed order and builds the
 * instance. bind can also be called directly on a view inflated elsewhere. The root is also stored
 * as chatItemPublicnumberFrame, so that field and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemPublicnumberFrameBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatItemPublicnumberBelow;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance as
   * getRoot().
   */
  @NonNull
  public final LinearLayout chatItemPublicnumberFrame;

  @NonNull
  public final RelativeLayout chatItemPublicnumberTop;

  @NonNull
  public final ImageView chatItemPublicnumberTopImage;

  @NonNull
  public final TextView chatItemPublicnumberTopTitle;

  /**
   * Private, so instances only come from bind, which passes non-null arguments only. The order
   * must match the call in bind, because swapping the two LinearLayout parameters would still
   * compile.
   */
  private ChatItemPublicnumberFrameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemPublicnumberBelow,
      @NonNull LinearLayout chatItemPublicnumberFrame,
      @NonNull RelativeLayout chatItemPublicnumberTop,
      @NonNull ImageView chatItemPublicnumberTopImage,
      @NonNull TextView chatItemPublicnumberTopTitle) {
    this.rootView = rootView;
    this.chatItemPublicnumberBelow = chatItemPublicnumberBelow;
    this.chatItemPublicnumberFrame = chatItemPublicnumberFrame;
    this.chatItemPublicnumberTop = chatItemPublicnumberTop;
    this.chatItemPublicnumberTopImage = chatItemPublicnumberTopImage;
    this.chatItemPublicnumberTopTitle = chatItemPublicnumberTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPublicnumberFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation because attachToRoot
   * is false. Attaching is done afterwards with addView, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ChatItemPublicnumberFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_publicnumber_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPublicnumberFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chat_item_publicnumber_below;
      LinearLayout chatItemPublicnumberBelow = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberBelow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; no id
      // lookup is needed for it.
      LinearLayout chatItemPublicnumberFrame = (LinearLayout) rootView;

      id = R.id.chat_item_publicnumber_top;
      RelativeLayout chatItemPublicnumberTop = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberTop == null) {
        break missingId;
      }

      id = R.id.chat_item_publicnumber_top_image;
      ImageView chatItemPublicnumberTopImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberTopImage == null) {
        break missingId;
      }

      id = R.id.chat_item_publicnumber_top_title;
      TextView chatItemPublicnumberTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberTopTitle == null) {
        break missingId;
      }

      return new ChatItemPublicnumberFrameBinding((LinearLayout) rootView,
          chatItemPublicnumberBelow, chatItemPublicnumberFrame, chatItemPublicnumberTop,
          chatItemPublicnumberTopImage, chatItemPublicnumberTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
