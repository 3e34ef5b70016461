/*
 * Wraps the activity_transform_fragment layout, whose root is a RelativeLayout, so the views can
 * be reached through typed fields. inflate builds the tree detached, adds it to the parent only on
 * request and then calls bind. bind casts the root into both fields, so rootView and
 * fragmentContainer refer to the same view.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ef.chat.R;

public final class ActivityTransformFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  private ActivityTransformFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransformFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransformFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below, which runs only when
    // attachToParent is true; a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transform_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransformFragmentBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message "rootView"
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than looked up among its children, so a layout root that isn't a
    // RelativeLayout fails here with ClassCastException.
    RelativeLayout fragmentContainer = (RelativeLayout) rootView;

    return new ActivityTransformFragmentBinding((RelativeLayout) rootView,
        fragmentContainer);
  }
}
