/*
 * Gives typed access to the views of the activity_addfriends_gx layout, which has a LinearLayout
 * root and a LoadListView list. bind is the single path to an instance, called by both inflate
 * overloads or directly. It finds ten children by id in order and passes them to the private
 * constructor. The first id with no matching view ends the search with an exception naming it, so
 * the fields of a returned binding are all non-null.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.LoadListView;
import com.ef.view.StatusPlaceholderView;

public final class ActivityAddfriendsGxBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final LoadListView listViewAddfriend;

  @NonNull
  public final RelativeLayout reSearch;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewTemp;

  /**
   * Reached only from bind once all ten views are found; it assigns and does nothing else.
   */
  private ActivityAddfriendsGxBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivFind,
      @NonNull LoadListView listViewAddfriend, @NonNull RelativeLayout reSearch,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout title,
      @NonNull TextView tvSearch, @NonNull TextView tvTemp, @NonNull View viewTemp) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivFind = ivFind;
    this.listViewAddfriend = listViewAddfriend;
    this.reSearch = reSearch;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvSearch = tvSearch;
    this.tvTemp = tvTemp;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddfriendsGxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddfriendsGxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the next step so
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_addfriends_gx, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddfriendsGxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at the missing view's id and jumps past the return to the
    // exception code.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_find;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.listView_addfriend;
      // The lookup result is cast to LoadListView, so a view with this id that is only a plain
      // ListView fails with ClassCastException.
      LoadListView listViewAddfriend = ViewBindings.findChildViewById(rootView, id);
      if (listViewAddfriend == null) {
        break missingId;
      }

      id = R.id.re_search;
      RelativeLayout reSearch = ViewBindings.findChildViewById(rootView, id);
      if (reSearch == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Order decides which id is reported: if et_search and tv_search were both missing, only
      // et_search would appear, since it is checked first.
      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a non-LinearLayout root fails with
      // ClassCastException only once every child has been found.
      return new ActivityAddfriendsGxBinding((LinearLayout) rootView, etSearch, ivBack, ivFind,
          listViewAddfriend, reSearch, statusBarView, title, tvSearch, tvTemp, viewTemp);
    }
    // Gives a readable package:type/entry name for the exception message instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
