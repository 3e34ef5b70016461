/*
 * Binds the fragment_contacts layout: a sticky-header list, a ClearEditText filter field, a
 * SideBar and three text views under a LinearLayout root. Callers get the binding from inflate or
 * bind and then read its public fields. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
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

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.SideBar;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as StickyListHeadersListView, while FragmentGroupuserlistBinding maps the same id name
   * country_lvcountry to a RecyclerView; each binding needs its own layout to declare the matching
   * type.
   */
  @NonNull
  public final StickyListHeadersListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvLoadview;

  @NonNull
  public final TextView tvSearchMore;

  private FragmentContactsBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView countryLvcountry, @NonNull TextView dialog,
      @NonNull ClearEditText filterEdit, @NonNull SideBar sidrbar, @NonNull TextView tvLoadview,
      @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.sidrbar = sidrbar;
    this.tvLoadview = tvLoadview;
    this.tvSearchMore = tvSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.country_lvcountry;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking to the error below.
      StickyListHeadersListView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      // ClearEditText and SideBar are custom classes; the layout must declare those exact types or
      // subclasses under these ids.
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.tv_loadview;
      TextView tvLoadview = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadview == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the root must be a LinearLayout or this
      // cast throws.
      return new FragmentContactsBinding((LinearLayout) rootView, countryLvcountry, dialog,
          filterEdit, sidrbar, tvLoadview, tvSearchMore);
    }
    // For example, a layout without tv_search_more passes the first five checks, breaks with id
    // set to R.id.tv_search_more, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
