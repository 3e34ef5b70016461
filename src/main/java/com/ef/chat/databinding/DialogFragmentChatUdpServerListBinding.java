/*
 * Binds dialog_fragment_chat_udp_server_list: a FrameLayout root with a QMUI empty view, a
 * RecyclerView and a title TextView. The layout is inflated, and then bind looks up the three
 * views by id. The binding is built only if all three exist; otherwise a NullPointerException
 * carries the name of the first missing one.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class DialogFragmentChatUdpServerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DialogFragmentChatUdpServerListBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChatUdpServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChatUdpServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root; the parent, if given, still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_chat_udp_server_list, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChatUdpServerListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // If both recyclerView and title were missing, id would still be R.id.recyclerView at the
    // break, since it is checked first.
    missingId: {
      id = R.id.empty_view;
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // A view with this id that is not a TextView fails with ClassCastException on this
      // assignment instead of taking the missing-view path.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws here.
      return new DialogFragmentChatUdpServerListBinding((FrameLayout) rootView, emptyView,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
