/*
 * Binds the wechatview_activity_luck_money_history layout, whose root is a LinearLayout, to six
 * typed child views, including a SegmentedTab, a StatusPlaceholderView and a ViewPager. Both
 * inflate methods inflate without attaching, optionally add the root to the given parent, and then
 * hand it to bind. bind resolves the children by id in declaration order and returns a binding
 * only when all six exist. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.ef.chat.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.view.StatusPlaceholderView;
import com.galvatro.android.widget.SegmentedTab;

public final class WechatviewActivityLuckMoneyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SegmentedTab segmentControl;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final RelativeLayout tabsLl;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field here is ever null.
   */
  private WechatviewActivityLuckMoneyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitle, @NonNull SegmentedTab segmentControl,
      @NonNull StatusPlaceholderView statusBarView, @NonNull RelativeLayout tabsLl,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.segmentControl = segmentControl;
    this.statusBarView = statusBarView;
    this.tabsLl = tabsLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatviewActivityLuckMoneyHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching; the caller must place
    // getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatviewActivityLuckMoneyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechatview_activity_luck_money_history, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatviewActivityLuckMoneyHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.segment_control;
      // The lookup's type comes from the variable, so a view with this id that is not a
      // SegmentedTab fails with a ClassCastException rather than the missing-view error.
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new WechatviewActivityLuckMoneyHistoryBinding((LinearLayout) rootView, ivBack,
          llTitle, segmentControl, statusBarView, tabsLl, viewPager);
    }
    // Reached only through a break, with id holding the lookup that returned null; for instance, a
    // layout that has the first four views but lacks tabs_ll reports tabs_ll here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
