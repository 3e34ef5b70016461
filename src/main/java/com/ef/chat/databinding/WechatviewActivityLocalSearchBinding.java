/*
 * Binds the local search layout, rooted at a LinearLayout, and exposes an AutoCompleteTextView, a
 * RecyclerView and two text views. bind takes the root itself as activityChatGroupAddress and
 * looks up the other four views. It throws NullPointerException naming the first missing id. Both
 * inflate overloads feed bind the freshly inflated root.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewActivityLocalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot() yield one view.
   */
  @NonNull
  public final LinearLayout activityChatGroupAddress;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoDataTip;

  @NonNull
  public final TextView tvSearchCancel;

  private WechatviewActivityLocalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChatGroupAddress, @NonNull AutoCompleteTextView etSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoDataTip,
      @NonNull TextView tvSearchCancel) {
    this.rootView = rootView;
    this.activityChatGroupAddress = activityChatGroupAddress;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvNoDataTip = tvNoDataTip;
    this.tvSearchCancel = tvSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root instead of the parent. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wechatview_activity_local_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityLocalSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than looked up by id, since findChildViewById checks
      // only descendants. The cast runs before any lookup, so a root that is not a LinearLayout
      // throws ClassCastException even when every child exists.
      LinearLayout activityChatGroupAddress = (LinearLayout) rootView;

      // Lookups run in the order et_search, recyclerView, tv_no_data_tip, tv_search_cancel. If the
      // first two exist but tv_no_data_tip does not, the message names tv_no_data_tip and
      // tv_search_cancel is never checked.
      id = R.id.et_search;
      AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      // rootView and activityChatGroupAddress are passed as the same view, cast to LinearLayout
      // twice.
      return new WechatviewActivityLocalSearchBinding((LinearLayout) rootView,
          activityChatGroupAddress, etSearch, recyclerView, tvNoDataTip, tvSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
