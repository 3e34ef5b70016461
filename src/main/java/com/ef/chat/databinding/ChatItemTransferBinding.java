/*
 * Binds the chat_item_transfer layout, exposing an ImageView and two TextViews found under its
 * LinearLayout root. The inflate overloads build the layout and pass its root to bind, which looks
 * up imageview, tvMessage and tvMoney in that order and throws naming the first absent id.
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

public final class ChatItemTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMoney;

  private ChatItemTransferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView tvMessage, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.tvMessage = tvMessage;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and nothing is
   * attached.
   */
  @NonNull
  public static ChatItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the root pick up layout parameters for
    // that container without being added yet.
    View root = inflater.inflate(R.layout.chat_item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root cast would throw ClassCastException if the layout root were not a LinearLayout.
      return new ChatItemTransferBinding((LinearLayout) rootView, imageview, tvMessage, tvMoney);
    }
    // Resolves the id to its resource name only on failure, so the success path does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
