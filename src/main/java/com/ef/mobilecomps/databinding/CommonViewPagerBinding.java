/*
 * Binds the views of the common_view_pager layout, a RelativeLayout root holding a ViewPager and a
 * CircleIndicatorView. Both inflate overloads lead to bind, which looks up each required child by
 * ID. It returns a binding holding both children, or throws naming the first ID it could not find.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.mobilecomps.R;
import com.ef.view.commonviewpage.CircleIndicatorView;

public final class CommonViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager commonViewPager;

  @NonNull
  public final CircleIndicatorView commonViewPagerIndicatorView;

  private CommonViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager commonViewPager,
      @NonNull CircleIndicatorView commonViewPagerIndicatorView) {
    this.rootView = rootView;
    this.commonViewPager = commonViewPager;
    this.commonViewPagerIndicatorView = commonViewPagerIndicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree comes back detached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without
    // attaching. Attaching is done below by hand, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is an early exit: any missing view breaks out while id still holds the ID
    // that failed, so the exception names exactly that view.
    missingId: {
      id = R.id.common_view_pager;
      ViewPager commonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (commonViewPager == null) {
        break missingId;
      }

      id = R.id.common_view_pager_indicator_view;
      CircleIndicatorView commonViewPagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (commonViewPagerIndicatorView == null) {
        break missingId;
      }

      return new CommonViewPagerBinding((RelativeLayout) rootView, commonViewPager,
          commonViewPagerIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
