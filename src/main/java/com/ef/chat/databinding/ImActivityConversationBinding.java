/*
 * Wraps the conversation activity layout, whose root is a FrameLayout, and holds typed references
 * to that root and to one required LinearLayout child. Each inflate overload inflates the layout
 * without attaching it, adds it to the parent itself when asked, and then passes the root to bind.
 * bind looks up the child and throws if it is absent.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class ImActivityConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout llContainer;

  private ImActivityConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching happens through addView below, so passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityConversationBinding bind(@NonNull View rootView) {
    // The public framelayout field and the private rootView end up as the same object; this cast
    // throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout framelayout = (FrameLayout) rootView;

    int id;
    // The labelled block lets a failed lookup jump past the return to the error path, with id
    // still holding the identifier that was not found.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new ImActivityConversationBinding((FrameLayout) rootView, framelayout, llContainer);
    }
    // getResourceName turns the numeric id into its resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
