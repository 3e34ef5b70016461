/*
 * Binds the item_chat_list_swipemenu_top_layout layout, whose LinearLayout root holds a
 * ClearEditText and the ll_search container. bind looks up the two children by id and reuses the
 * root itself as topLayout. It then returns the binding, or throws naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;

public final class ItemChatListSwipemenuTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this ClearEditText type, so a view of another class under
   * filter_edit fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Refers to the same object as rootView; the two are stored separately but never differ.
   */
  @NonNull
  public final LinearLayout topLayout;

  private ItemChatListSwipemenuTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText filterEdit, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.filterEdit = filterEdit;
    this.llSearch = llSearch;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListSwipemenuTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListSwipemenuTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list_swipemenu_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListSwipemenuTopLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // No lookup is made for topLayout: it is the root cast to LinearLayout, so it cannot be
      // missing and needs no null check, and id is not changed for it.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new ItemChatListSwipemenuTopLayoutBinding((LinearLayout) rootView, filterEdit, llSearch,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
