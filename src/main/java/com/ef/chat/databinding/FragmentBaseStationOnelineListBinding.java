/*
 * Binds a FrameLayout layout with three required children: an EmptyImageView, a RecyclerView and a
 * SmartRefreshLayout. inflate inflates the layout and passes its root to bind, which looks up the
 * three children by id in that order. The binding is built only when all three are present. The
 * first missing one ends the lookups with a NullPointerException whose message carries that id's
 * resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBaseStationOnelineListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  private FragmentBaseStationOnelineListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyImageView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStationOnelineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStationOnelineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached. Attaching happens below only when asked, and it
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_station_oneline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStationOnelineListBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // id tracks the current lookup. For example, if recycler_view is absent, id still equals
    // R.id.recycler_view when the block is left, and smart_refreshlayout is never looked up.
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

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentBaseStationOnelineListBinding((FrameLayout) rootView, emptyView,
          recyclerView, smartRefreshlayout);
    }
    // Runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
