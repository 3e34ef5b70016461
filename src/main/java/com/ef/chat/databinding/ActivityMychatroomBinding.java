/*
 * Wraps the chat-room list screen's inflated layout in one object that holds direct references to
 * its LinearLayout root and four child views. The inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id in a fixed order and either returns the finished
 * binding or throws, naming the first id it could not find. Callers then use getRoot as the
 * content view and read the public final fields, with no further lookups.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;

public final class ActivityMychatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final SwipeMenuListView groupListView;

  @NonNull
  public final TextView tvLoadview;

  /**
   * Private, so an instance exists only after bind has found every one of the four views.
   */
  private ActivityMychatroomBinding(@NonNull LinearLayout rootView, @NonNull TextView dialog,
      @NonNull ClearEditText filterEdit, @NonNull SwipeMenuListView groupListView,
      @NonNull TextView tvLoadview) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.groupListView = groupListView;
    this.tvLoadview = tvLoadview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMychatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMychatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent only supplies
    // layout params; an attachToParent of true with a null parent fails in addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mychatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMychatroomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.groupListView;
      SwipeMenuListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.tv_loadview;
      TextView tvLoadview = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown, and only after all four lookups have passed.
      return new ActivityMychatroomBinding((LinearLayout) rootView, dialog, filterEdit,
          groupListView, tvLoadview);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // layout without tv_loadview produces a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
