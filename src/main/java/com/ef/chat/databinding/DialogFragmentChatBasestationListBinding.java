/*
 * Binds the dialog_fragment_chat_basestation_list layout. Its FrameLayout root holds an
 * empty-state view from the QMUI library, a ClearEditText filter field and a RecyclerView. inflate
 * produces the tree, and bind resolves those three children by id, throwing if any is missing,
 * before the private constructor stores them.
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
import com.ef.common.contacts.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class DialogFragmentChatBasestationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentChatBasestationListBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIEmptyView emptyView, @NonNull ClearEditText filterEdit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.filterEdit = filterEdit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChatBasestationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChatBasestationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done separately, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_chat_basestation_list, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChatBasestationListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // The views are checked in the order empty_view, filter_edit, recyclerView. The first one not
    // found is the one named in the exception; if filter_edit and recyclerView are both missing,
    // the message names filter_edit.
    missingId: {
      id = R.id.empty_view;
      QMUIEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The cast needs the root to be
      // a FrameLayout.
      return new DialogFragmentChatBasestationListBinding((FrameLayout) rootView, emptyView,
          filterEdit, recyclerView);
    }
    // Turns the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
