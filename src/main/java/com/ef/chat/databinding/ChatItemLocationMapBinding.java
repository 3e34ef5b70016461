/*
 * Gives typed access to the chat_item_location_map layout, whose root is a RoundFrameLayout
 * containing an ImageView, a RelativeLayout and two TextViews. inflate creates the tree, adds it
 * to a parent only when asked, and calls bind. bind finds the four children by ID in order and
 * throws on the first missing one, so a returned binding has all fields set.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.RoundFrameLayout;

public final class ChatItemLocationMapBinding implements ViewBinding {
  /**
   * Root type is RoundFrameLayout, so getRoot() returns that type and the cast in bind fails if
   * the layout root is any other view class.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final RelativeLayout rllayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ChatItemLocationMapBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView ivMap,
      @NonNull RelativeLayout rllayout, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.rllayout = rllayout;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root itself,
    // which bind casts to RoundFrameLayout.
    View root = inflater.inflate(R.layout.chat_item_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLocationMapBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Lookup order is iv_map, rllayout, tv_address, tv_name; findChildViewById searches the views
    // below the root, not the root itself.
    missingId: {
      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.rllayout;
      RelativeLayout rllayout = ViewBindings.findChildViewById(rootView, id);
      if (rllayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatItemLocationMapBinding((RoundFrameLayout) rootView, ivMap, rllayout, tvAddress,
          tvName);
    }
    // Turns the failing ID into its resource name so the exception names the view, e.g. one ending
    // in id/tv_name when that was the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
