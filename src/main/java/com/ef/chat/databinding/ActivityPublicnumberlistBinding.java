/*
 * Holds typed references to the twelve child views of the activity_publicnumberlist layout and to
 * its LinearLayout root, so callers can use fields instead of repeated view lookups. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated. bind
 * looks up each child by ID in a fixed order and builds the object only after all of them are
 * found, so every public field is non-null for as long as the binding exists. A missing view stops
 * the lookup and raises an exception that names that view's resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;
import com.ef.common.contacts.SideBar;
import com.ef.thirdpartycomps.stickylistheaders.StickyListHeadersListView;
import com.ef.view.EmptyImageView;
import com.ef.view.StatusPlaceholderView;

public final class ActivityPublicnumberlistBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is the accessor the ViewBinding interface
   * defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EmptyImageView emptView;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores views that bind has already
   * checked for null.
   */
  private ActivityPublicnumberlistBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView countryLvcountry, @NonNull TextView dialog,
      @NonNull EmptyImageView emptView, @NonNull ClearEditText filterEdit, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlTitle,
      @NonNull SideBar sidrbar, @NonNull StatusPlaceholderView statusBarView,
      @NonNull TextView tvOnline, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.emptView = emptView;
    this.filterEdit = filterEdit;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlTitle = rlTitle;
    this.sidrbar = sidrbar;
    this.statusBarView = statusBarView;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityPublicnumberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicnumberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params for
    // the root, and the attach happens explicitly below. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_publicnumberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicnumberlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found. Lookups run in the listed order, so only the first missing view is reported; for
    // example, if country_lvcountry resolves but dialog does not, id is R.id.dialog at the break
    // and the message names dialog.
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

      id = R.id.empt_view;
      EmptyImageView emptView = ViewBindings.findChildViewById(rootView, id);
      if (emptView == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type fails here with a ClassCastException.
      return new ActivityPublicnumberlistBinding((LinearLayout) rootView, countryLvcountry, dialog,
          emptView, filterEdit, ivAdd, ivBack, ivSearch, rlTitle, sidrbar, statusBarView, tvOnline,
          tvTitle);
    }
    // Converts the numeric ID into its full resource name, so the exception says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
