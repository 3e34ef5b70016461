/*
 * Gives typed access to the fragment_chat_udp_server_list layout: an EmptyImageView, a
 * RecyclerView, a SmartRefreshLayout and a title TextView under a LinearLayout root. inflate
 * builds the layout and calls bind, which looks up each id in turn and fails with a
 * NullPointerException naming the first one it cannot find.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.EmptyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChatUdpServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must use that class under R.id.srl or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView title;

  private FragmentChatUdpServerListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyImageView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srl, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatUdpServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatUdpServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_chat_udp_server_list, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatUdpServerListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Unlike the chat sender binding, no field here is the root itself; all four views are
      // looked up by id.
      id = R.id.empty_view;
      EmptyImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups; a different root type
      // throws ClassCastException.
      return new FragmentChatUdpServerListBinding((LinearLayout) rootView, emptyView, recyclerView,
          srl, title);
    }
    // id still holds the failed lookup; for example, a layout without the refresh layout breaks at
    // the third check, and the message ends with id/srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
