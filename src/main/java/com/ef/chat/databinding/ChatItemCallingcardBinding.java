/*
 * Binds the chat_item_callingcard layout, whose root LinearLayout has no required named children,
 * so bind only checks for null and casts. inflate builds the tree and then delegates to bind.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class ChatItemCallingcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; both fields come from the one root passed to bind.
   */
  @NonNull
  public final LinearLayout chatItemCallingcard;

  private ChatItemCallingcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatItemCallingcard) {
    this.rootView = rootView;
    this.chatItemCallingcard = chatItemCallingcard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallingcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallingcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_callingcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallingcardBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose root
    // is null; this fails early and names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    LinearLayout chatItemCallingcard = (LinearLayout) rootView;

    return new ChatItemCallingcardBinding((LinearLayout) rootView, chatItemCallingcard);
  }
}
