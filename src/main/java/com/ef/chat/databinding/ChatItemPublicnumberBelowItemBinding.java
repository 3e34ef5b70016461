/*
 * Binds the chat_item_publicnumber_below_item layout. Unlike the other bindings here, its root is
 * a RelativeLayout, so getRoot and the rootView field are typed RelativeLayout. inflate passes the
 * detached root to bind. bind resolves two ImageViews and a TextView in order and returns a
 * binding holding them, or throws naming the first missing id.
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

import com.ef.chat.R;

public final class ChatItemPublicnumberBelowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatItemPublicnumberBelowImage;

  @NonNull
  public final TextView chatItemPublicnumberBelowTextview;

  @NonNull
  public final ImageView chatItemPublicnumberDivider;

  private ChatItemPublicnumberBelowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatItemPublicnumberBelowImage,
      @NonNull TextView chatItemPublicnumberBelowTextview,
      @NonNull ImageView chatItemPublicnumberDivider) {
    this.rootView = rootView;
    this.chatItemPublicnumberBelowImage = chatItemPublicnumberBelowImage;
    this.chatItemPublicnumberBelowTextview = chatItemPublicnumberBelowTextview;
    this.chatItemPublicnumberDivider = chatItemPublicnumberDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPublicnumberBelowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPublicnumberBelowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the RelativeLayout root. An attachToParent
    // of true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_publicnumber_below_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPublicnumberBelowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order image, text view, divider. With only the divider missing, id is
    // R.id.chat_item_publicnumber_divider when the block is left.
    missingId: {
      id = R.id.chat_item_publicnumber_below_image;
      ImageView chatItemPublicnumberBelowImage = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberBelowImage == null) {
        break missingId;
      }

      id = R.id.chat_item_publicnumber_below_textview;
      TextView chatItemPublicnumberBelowTextview = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberBelowTextview == null) {
        break missingId;
      }

      id = R.id.chat_item_publicnumber_divider;
      ImageView chatItemPublicnumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatItemPublicnumberDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, for instance when bind is
      // handed a LinearLayout-rooted view whose children happen to carry these three ids.
      return new ChatItemPublicnumberBelowItemBinding((RelativeLayout) rootView,
          chatItemPublicnumberBelowImage, chatItemPublicnumberBelowTextview,
          chatItemPublicnumberDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
