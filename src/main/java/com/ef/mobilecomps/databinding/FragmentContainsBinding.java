/*
 * Binds the layout R.layout.fragment_contains. bind finds a FrameLayout with id fragment_contains
 * and an included sub-layout with id include below the root LinearLayout. It wraps the included
 * view in a FragTitleBinding and builds the object only when both views are present. The order of
 * the lookups decides which id a failure names.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;

public final class FragmentContainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContains;

  /**
   * A nested binding over the included view, not the view itself.
   */
  @NonNull
  public final FragTitleBinding include;

  private FragmentContainsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContains, @NonNull FragTitleBinding include) {
    this.rootView = rootView;
    this.fragmentContains = fragmentContains;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attaching happens through addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_contains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // fragment_contains is checked first, so if both ids are missing, the exception names
      // fragment_contains.
      id = R.id.fragment_contains;
      FrameLayout fragmentContains = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContains == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after both lookups succeed; anything it throws propagates unchanged out of bind
      // and inflate.
      FragTitleBinding binding_include = FragTitleBinding.bind(include);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentContainsBinding((LinearLayout) rootView, fragmentContains,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
