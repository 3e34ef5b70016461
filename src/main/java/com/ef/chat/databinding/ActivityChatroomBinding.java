/*
 * Wraps the root of the activity_chatroom layout, which declares no required children, so bind
 * only checks for null and casts the root to LinearLayout.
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

public final class ActivityChatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityChatroomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself. Attaching is then done
    // by addView, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatroomBinding bind(@NonNull View rootView) {
    // Explicit null check, since the @NonNull annotation is not checked at run time and a null
    // cast would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is some other view type.
    return new ActivityChatroomBinding((LinearLayout) rootView);
  }
}
