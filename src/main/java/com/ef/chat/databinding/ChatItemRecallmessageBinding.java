/*
 * Binds the chat_item_recallmessage layout, whose LinearLayout root holds one required TextView
 * exposed as recallmessage. The inflate overloads inflate the layout and pass the root to bind,
 * which throws if that child is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemRecallmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recallmessage;

  private ChatItemRecallmessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recallmessage) {
    this.rootView = rootView;
    this.recallmessage = recallmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRecallmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRecallmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. The parent
    // only lends layout parameters, and attaching happens next through addView.
    View root = inflater.inflate(R.layout.chat_item_recallmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRecallmessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recallmessage;
      TextView recallmessage = ViewBindings.findChildViewById(rootView, id);
      if (recallmessage == null) {
        break missingId;
      }

      return new ChatItemRecallmessageBinding((LinearLayout) rootView, recallmessage);
    }
    // Reached only by the break, so id still holds the lookup that failed. Here that can only be
    // R.id.recallmessage, which is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
