/*
 * Holds typed references to the nine child views of the fragment_pager_sliding_qqtab layout, whose
 * root is a RelativeLayout. The inflate overloads build that tree and hand it to bind. bind looks
 * up every id in a fixed order, returns an instance only when all are present, and otherwise
 * throws naming the first absent id. Several fields use widget classes from the project or
 * libraries, so a view with the right id but another class fails with ClassCastException when its
 * lookup result is assigned.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.NoScrollViewPager;
import com.ef.view.StatusPlaceholderView;
import com.ef.widget.RoundImageView;
import com.galvatro.android.widget.SegmentedTab;

/**
 * Has no nested bindings: every field is a view found directly under the root, and getRoot returns
 * that RelativeLayout.
 */
public final class FragmentPagerSlidingQqtabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightTopLeft;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView loadProgressBar;

  @NonNull
  public final ImageView menuMore;

  /**
   * Looked up as NoScrollViewPager; bind only stores the reference, so any adapter or paging setup
   * is left to callers.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final SegmentedTab segmentControl;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  /**
   * A RelativeLayout found below the root by its own id, distinct from the root RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout tabsLl;

  @NonNull
  public final RoundImageView ttip;

  private FragmentPagerSlidingQqtabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightTopLeft, @NonNull LinearLayout llTitle,
      @NonNull ImageView loadProgressBar, @NonNull ImageView menuMore,
      @NonNull NoScrollViewPager pager, @NonNull SegmentedTab segmentControl,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout tabsLl,
      @NonNull RoundImageView ttip) {
    this.rootView = rootView;
    this.ivRightTopLeft = ivRightTopLeft;
    this.llTitle = llTitle;
    this.loadProgressBar = loadProgressBar;
    this.menuMore = menuMore;
    this.pager = pager;
    this.segmentControl = segmentControl;
    this.statusBarView = statusBarView;
    this.tabsLl = tabsLl;
    this.ttip = ttip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerSlidingQqtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerSlidingQqtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the layout is inflated against parent without attaching, so bind
    // always gets the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pager_sliding_qqtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerSlidingQqtabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that was just missing.
      // With ll_title absent, for example, the block exits there and loadProgressBar and later
      // views are never searched.
      id = R.id.iv_right_top_left;
      ImageView ivRightTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loadProgressBar;
      ImageView loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.segment_control;
      SegmentedTab segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabs_ll;
      RelativeLayout tabsLl = ViewBindings.findChildViewById(rootView, id);
      if (tabsLl == null) {
        break missingId;
      }

      id = R.id.ttip;
      RoundImageView ttip = ViewBindings.findChildViewById(rootView, id);
      if (ttip == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all nine lookups, so a layout with a different root
      // type passes every check and then fails here with ClassCastException.
      return new FragmentPagerSlidingQqtabBinding((RelativeLayout) rootView, ivRightTopLeft,
          llTitle, loadProgressBar, menuMore, pager, segmentControl, statusBarView, tabsLl, ttip);
    }
    // Turns the failing id into its resource name for the message, so a missing segment_control is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
