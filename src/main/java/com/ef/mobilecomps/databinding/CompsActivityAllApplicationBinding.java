/*
 * Binds the comps_activity_all_application layout, whose root is a RelativeLayout, to typed fields
 * for its app bar, collapsing toolbar, title bar, edit button, two RecyclerViews, tab segment,
 * text view and spacer view. inflate creates the view tree and hands it to bind. bind resolves ten
 * required children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws with the resource name of the first missing ID.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class CompsActivityAllApplicationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to RelativeLayout,
   * so a root of another type fails with a ClassCastException, but only after all child lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout clTopLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CommonTitleBar commonTitlebar;

  /**
   * recyclerView and rvTop are both RecyclerViews, found under different IDs (recycler_view and
   * rv_top), so each field refers to a distinct list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final TextView tvApp;

  /**
   * Typed as plain View, so any widget placed under view_space3 in the layout is accepted.
   */
  @NonNull
  public final View viewSpace3;

  private CompsActivityAllApplicationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnEdit,
      @NonNull ConstraintLayout clTopLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CommonTitleBar commonTitlebar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvTop, @NonNull QMUITabSegment tabSegment, @NonNull TextView tvApp,
      @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEdit = btnEdit;
    this.clTopLayout = clTopLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.commonTitlebar = commonTitlebar;
    this.recyclerView = recyclerView;
    this.rvTop = rvTop;
    this.tabSegment = tabSegment;
    this.tvApp = tvApp;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsActivityAllApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller adds getRoot() to a container or sets it
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsActivityAllApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.comps_activity_all_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsActivityAllApplicationBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup returns null and control breaks out, id
    // still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order. If both appbar and btn_edit were absent, only appbar would be
      // reported, because the first failure ends the block.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      ConstraintLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.common_titlebar;
      CommonTitleBar commonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tabSegment;
      QMUITabSegment tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      return new CompsActivityAllApplicationBinding((RelativeLayout) rootView, appbar, btnEdit,
          clTopLayout, collapsingToolbarLayout, commonTitlebar, recyclerView, rvTop, tabSegment,
          tvApp, viewSpace3);
    }
    // Turns the numeric ID into its full resource name for the message. Reaching this line means
    // one required view is absent from the tree passed to bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
