/*
 * Binds a layout with one image view under a LinearLayout root to a typed field. inflate loads the
 * layout and bind resolves the single id, throwing an exception naming that id if it is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ChatItemAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnimView;

  private ChatItemAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimView) {
    this.rootView = rootView;
    this.ivAnimView = ivAnimView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_item_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAnimBinding bind(@NonNull View rootView) {
    // A single lookup, so a plain if is enough to report the missing id.
    int id = R.id.ivAnimView;
    ImageView ivAnimView = ViewBindings.findChildViewById(rootView, id);
    if (ivAnimView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root.
    return new ChatItemAnimBinding((LinearLayout) rootView, ivAnimView);
  }
}
