/*
 * Holds the views of the ef_activity_common_splash layout under a FrameLayout root: an image, two
 * LinearLayouts, a SurfaceView, two TextViews and a ViewPager. Creation goes through inflate,
 * which inflates and then calls bind, or through bind directly on an existing view. bind fills all
 * seven fields before the private constructor runs, and it throws on the first view it cannot
 * find. Callers can therefore use every field without null checks.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.mobilecomps.R;

public final class EfActivityCommonSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llRightTopTimer;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager viewPager;

  private EfActivityCommonSplashBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlaceHolder, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llRightTopTimer, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvNext, @NonNull TextView tvTime, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
    this.llPoints = llPoints;
    this.llRightTopTimer = llRightTopTimer;
    this.surfaceView = surfaceView;
    this.tvNext = tvNext;
    this.tvTime = tvTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfActivityCommonSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfActivityCommonSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build layout parameters suited
    // to that parent. The explicit addView then performs the attach only when the caller asked for
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ef_activity_common_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfActivityCommonSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The label and the String declared after the block share the name missingId, but Java keeps
    // labels and variables in separate namespaces. Every break lands just past the block with id
    // still set to the view that failed.
    missingId: {
      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_right_top_timer;
      LinearLayout llRightTopTimer = ViewBindings.findChildViewById(rootView, id);
      if (llRightTopTimer == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed. A root of another type
      // therefore surfaces as a ClassCastException, not as a missing-view error.
      return new EfActivityCommonSplashBinding((FrameLayout) rootView, ivPlaceHolder, llPoints,
          llRightTopTimer, surfaceView, tvNext, tvTime, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name, such as one ending in id/tv_time, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
