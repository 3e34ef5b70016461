/*
 * Wraps the fragment_select_groupcontacts layout, holding typed references to eight child views
 * next to its LinearLayout root. These are a StickyListHeadersListView, a SideBar, a
 * ClearEditText, a HorizontalScrollView, two LinearLayouts, an ImageView and a TextView named
 * dialog. Instances come from inflate, which ends in bind, or from bind directly on an existing
 * tree. bind looks the views up in field order and stops at the first one missing.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

public final class FragmentSelectGroupcontactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the sticky-header list view. The layout must declare this class or a subclass under
   * country_lvcountry, or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final StickyListHeadersListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final HorizontalScrollView horizonMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Looked up by the id sidrbar, spelled as it stands in the layout.
   */
  @NonNull
  public final SideBar sidrbar;

  private FragmentSelectGroupcontactsBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView countryLvcountry, @NonNull TextView dialog,
      @NonNull ClearEditText filterEdit, @NonNull HorizontalScrollView horizonMenu,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearLayoutMenu,
      @NonNull LinearLayout llSearch, @NonNull SideBar sidrbar) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.horizonMenu = horizonMenu;
    this.ivSearch = ivSearch;
    this.linearLayoutMenu = linearLayoutMenu;
    this.llSearch = llSearch;
    this.sidrbar = sidrbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGroupcontactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_width and layout_height from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGroupcontactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; attach stays false so inflate returns the new
    // root instead of parent.
    View root = inflater.inflate(R.layout.fragment_select_groupcontacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGroupcontactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in a fixed order; the first null result jumps past the constructor call
    // with id naming that view.
    missingId: {
      id = R.id.country_lvcountry;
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
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.horizonMenu;
      HorizontalScrollView horizonMenu = ViewBindings.findChildViewById(rootView, id);
      if (horizonMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutMenu;
      LinearLayout linearLayoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMenu == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      // Only reached after all eight views are found; rootView must itself be a LinearLayout or
      // the cast throws.
      return new FragmentSelectGroupcontactsBinding((LinearLayout) rootView, countryLvcountry,
          dialog, filterEdit, horizonMenu, ivSearch, linearLayoutMenu, llSearch, sidrbar);
    }
    // Example: a layout lacking horizonMenu passes the first three lookups and breaks with id set
    // to R.id.horizonMenu, so the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
