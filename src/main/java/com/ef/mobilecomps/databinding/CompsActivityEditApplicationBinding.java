/*
 * Binds the comps_activity_edit_application layout, rooted at a ConstraintLayout, to fields for a
 * card view, title bar, two RecyclerViews, a tab segment, a text view and two spacer views.
 * inflate produces the tree and bind resolves eight required children in declaration order. bind
 * returns a binding only when all of them are present. Otherwise it throws with the resource name
 * of the first missing ID.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class CompsActivityEditApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CommonTitleBar commonTitlebar;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final QMUITabSegment tab;

  @NonNull
  public final TextView tvMyApp;

  /**
   * viewSpace1 and viewSpace2 are plain Views, so any widget type under those IDs passes the
   * lookup.
   */
  @NonNull
  public final View viewSpace1;

  @NonNull
  public final View viewSpace2;

  private CompsActivityEditApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CommonTitleBar commonTitlebar,
      @NonNull RecyclerView rvMenuList, @NonNull RecyclerView rvTop,
      @NonNull QMUITabSegment tab, @NonNull TextView tvMyApp, @NonNull View viewSpace1,
      @NonNull View viewSpace2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.commonTitlebar = commonTitlebar;
    this.rvMenuList = rvMenuList;
    this.rvTop = rvTop;
    this.tab = tab;
    this.tvMyApp = tvMyApp;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompsActivityEditApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller is responsible for attaching getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompsActivityEditApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attachToParent is true. addView below
    // is therefore the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.comps_activity_edit_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompsActivityEditApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view being sought. For example, if
    // rv_menu_list is absent, cardView and commonTitlebar are found first and the error names
    // rv_menu_list.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.common_titlebar;
      CommonTitleBar commonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebar == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tab;
      QMUITabSegment tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_my_app;
      TextView tvMyApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApp == null) {
        break missingId;
      }

      id = R.id.view_space1;
      View viewSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      View viewSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      return new CompsActivityEditApplicationBinding((ConstraintLayout) rootView, cardView,
          commonTitlebar, rvMenuList, rvTop, tab, tvMyApp, viewSpace1, viewSpace2);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
