/*
 * Binds a FrameLayout holding an EmptyImageView and a RecyclerView. bind looks up the empty view
 * first and the list second, and returns the binding only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.EmptyImageView;

public final class FragmentBaseStationGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBaseStationGroupListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyImageView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStationGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStationGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the root itself comes back. addView then attaches
    // it only on request, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_station_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStationGroupListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // Order matters only for the error: if both children are missing, the message names
    // empty_view, because the lookup stops there.
    missingId: {
      id = R.id.empty_view;
      EmptyImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException, even after both
      // lookups succeeded.
      return new FragmentBaseStationGroupListBinding((FrameLayout) rootView, emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
