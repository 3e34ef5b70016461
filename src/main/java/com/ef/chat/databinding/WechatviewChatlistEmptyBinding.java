/*
 * Binds the empty chat list layout, a LinearLayout root with one Button. inflate builds the tree,
 * and bind looks up btn_start_trip and either returns the binding or throws with that id's
 * resource name.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewChatlistEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartTrip;

  private WechatviewChatlistEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartTrip) {
    this.rootView = rootView;
    this.btnStartTrip = btnStartTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewChatlistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewChatlistEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wechatview_chatlist_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewChatlistEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_trip;
      Button btnStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WechatviewChatlistEmptyBinding((LinearLayout) rootView, btnStartTrip);
    }
    // Only reached when btn_start_trip was absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
