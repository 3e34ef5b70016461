/*
 * Binds the fragment_cwgx_task layout, a LinearLayout root with a FrameLayout taskFragment and a
 * LinearLayout taskSearchButton. Inflation and binding are split so a root inflated elsewhere can
 * be wrapped directly with bind. Either route yields a binding only when both children exist.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class FragmentCwgxTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout taskFragment;

  @NonNull
  public final LinearLayout taskSearchButton;

  private FragmentCwgxTaskBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout taskFragment, @NonNull LinearLayout taskSearchButton) {
    this.rootView = rootView;
    this.taskFragment = taskFragment;
    this.taskSearchButton = taskSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCwgxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCwgxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent because attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_cwgx_task, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCwgxTaskBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // The labeled block replaces nested ifs: each null result breaks to the shared error path with
    // id recording which lookup failed.
    missingId: {
      id = R.id.task_fragment;
      FrameLayout taskFragment = ViewBindings.findChildViewById(rootView, id);
      if (taskFragment == null) {
        break missingId;
      }

      id = R.id.task_search_button;
      LinearLayout taskSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchButton == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new FragmentCwgxTaskBinding((LinearLayout) rootView, taskFragment, taskSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
