/*
 * Binds the layout R.layout.fragment_banner_with_grid_compat, whose root is a ScrollView. bind
 * looks up a Banner, two LinearLayouts, a RelativeLayout and a CustomViewPager below the root,
 * plus one included sub-layout that it wraps in a FragTitleBinding. Lookups run in a fixed order,
 * and the first missing id ends binding with an exception, so a returned object has every field
 * set. The include field gives access to the sub-layout through that nested binding rather than as
 * a plain View.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.CustomViewPager;
import com.youth.banner.Banner;

public final class FragmentBannerWithGridCompatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Banner banner;

  /**
   * A nested binding built in bind from the view with id include, not that view itself.
   */
  @NonNull
  public final FragTitleBinding include;

  @NonNull
  public final LinearLayout maincontent;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final RelativeLayout rightbottomgrid;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentBannerWithGridCompatBinding(@NonNull ScrollView rootView,
      @NonNull Banner banner, @NonNull FragTitleBinding include,
      @NonNull LinearLayout maincontent, @NonNull LinearLayout points,
      @NonNull RelativeLayout rightbottomgrid, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.include = include;
    this.maincontent = maincontent;
    this.points = points;
    this.rightbottomgrid = rightbottomgrid;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWithGridCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWithGridCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; the explicit addView below attaches the root when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_banner_with_grid_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWithGridCompatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as a plain View because the class of the included root comes from the included
      // layout; only non-null is checked here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // This runs before maincontent and the later ids are checked, so anything
      // FragTitleBinding.bind throws propagates ahead of a missing-id error for those views.
      FragTitleBinding binding_include = FragTitleBinding.bind(include);

      id = R.id.maincontent;
      LinearLayout maincontent = ViewBindings.findChildViewById(rootView, id);
      if (maincontent == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rightbottomgrid;
      RelativeLayout rightbottomgrid = ViewBindings.findChildViewById(rootView, id);
      if (rightbottomgrid == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ScrollView to match the field type; a layout whose root has another
      // class throws ClassCastException here.
      return new FragmentBannerWithGridCompatBinding((ScrollView) rootView, banner,
          binding_include, maincontent, points, rightbottomgrid, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
