/*
 * Wraps the simple_count_badge_layout layout, whose root is itself a TextView with no child
 * lookups, so bind only checks for null and casts.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltatec.taskcomps.R;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleCountBadgeLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the TextView itself, which bind requires.
    View root = inflater.inflate(R.layout.simple_count_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding bind(@NonNull View rootView) {
    // There are no children to find, so a null root is the only failure reported by name; a root
    // that is not a TextView throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleCountBadgeLayoutBinding((TextView) rootView);
  }
}
