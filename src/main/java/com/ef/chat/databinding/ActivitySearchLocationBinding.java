/*
 * Binds the activity_search_location layout: a LinearLayout root, an AutoCompleteTextView, a
 * ListView, a SmartRefreshLayout and a TextView. Unlike the four child views,
 * activityChatGroupAddress is not looked up by ID but is the root view itself, so it and getRoot
 * return the same object. bind resolves the four children in order and throws with the resource
 * name of the first one it cannot find.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the root itself to it instead of
   * searching among the children.
   */
  @NonNull
  public final LinearLayout activityChatGroupAddress;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ListView lvPoi;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearchCancel;

  private ActivitySearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatGroupAddress, @NonNull AutoCompleteTextView etSearch,
      @NonNull ListView lvPoi, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.activityChatGroupAddress = activityChatGroupAddress;
    this.etSearch = etSearch;
    this.lvPoi = lvPoi;
    this.refreshLayout = refreshLayout;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken directly from the root, so it needs no null check and can never trigger the
      // missing-view error. ViewBindings.findChildViewById searches only the root's children, so
      // it would not return the root for its own ID.
      LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

      // For example, if et_search and lv_poi are present but refreshLayout is not, id holds
      // R.id.refreshLayout when the block is left, and the error names that view.
      id = R.id.et_search;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_poi;
      ListView lvPoi = ViewBindings.findChildViewById(rootView, id);
      if (lvPoi == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once above for activityChatGroupAddress; both casts
      // need the root to be a LinearLayout.
      return new ActivitySearchLocationBinding((LinearLayout) rootView,
          activityChatGroupAddress, etSearch, lvPoi, refreshLayout, tvSearchCancel);
    }
    // Resolves the failing ID to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
