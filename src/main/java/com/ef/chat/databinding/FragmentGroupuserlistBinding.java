/*
 * Binds the fragment_groupuserlist layout: a RecyclerView, a ClearEditText filter field, a
 * SideBar, a back icon, a status-bar placeholder, and a RelativeLayout title row with two text
 * views, all under a LinearLayout root. inflate creates the view tree and bind looks up nine ids
 * in a fixed order, building the binding only when every one is found. The first id with no view
 * ends bind with a NullPointerException that names it.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.SideBar;
import com.ef.view.StatusPlaceholderView;

public final class FragmentGroupuserlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name country_lvcountry maps to a RecyclerView here, not the StickyListHeadersListView
   * that FragmentContactsBinding uses, so code shared between the two bindings must not assume one
   * type.
   */
  @NonNull
  public final RecyclerView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SideBar sidrbar;

  /**
   * StatusPlaceholderView is a custom class; the layout must declare that type or a subclass under
   * status_bar_view, or the lookup throws ClassCastException.
   */
  @NonNull
  public final StatusPlaceholderView statusBarView;

  /**
   * title is a RelativeLayout found under R.id.title, while tvTitle is a separate TextView under
   * R.id.tv_title.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvMTotal;

  @NonNull
  public final TextView tvTitle;

  private FragmentGroupuserlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView countryLvcountry, @NonNull TextView dialog,
      @NonNull ClearEditText filterEdit, @NonNull ImageView ivBack, @NonNull SideBar sidrbar,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout title,
      @NonNull TextView tvMTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.ivBack = ivBack;
    this.sidrbar = sidrbar;
    this.statusBarView = statusBarView;
    this.title = title;
    this.tvMTotal = tvMTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupuserlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place the returned root in a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupuserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_groupuserlist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupuserlistBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each lookup casts to its declared type on assignment; a mismatch throws ClassCastException
      // rather than breaking to the error below.
      id = R.id.country_lvcountry;
      RecyclerView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // As with every lookup here, a null result jumps past the constructor call with id left at
      // R.id.title.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_m_total;
      TextView tvMTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all nine views were found.
      return new FragmentGroupuserlistBinding((LinearLayout) rootView, countryLvcountry, dialog,
          filterEdit, ivBack, sidrbar, statusBarView, title, tvMTotal, tvTitle);
    }
    // Example: a layout lacking tv_m_total passes the first seven checks and breaks at the eighth,
    // so the message names tv_m_total and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
