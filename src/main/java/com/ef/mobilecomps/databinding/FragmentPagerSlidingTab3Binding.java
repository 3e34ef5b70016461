/*
 * Binds a fragment screen layout whose root is a LinearLayout and exposes fifteen of its
 * descendant views, including a ViewPager, a MagicIndicator and a StatusPlaceholderView, as typed
 * final fields. Both inflate overloads end in bind, which looks up every required id in a fixed
 * order and builds the instance only when all fifteen are found. If any lookup fails, bind throws
 * an exception carrying that id's resource name instead of returning a partly filled binding. The
 * constructor is private, so bind is the only way in, and every public field is set exactly once
 * and never changes.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.mobilecomps.R;
import com.ef.view.StatusPlaceholderView;
import com.ef.widget.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Its instances come only from bind, so a caller holding one can rely on every field pointing to a
 * view inside the same inflated tree.
 */
public final class FragmentPagerSlidingTab3Binding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; all public fields are its descendants, found
   * under it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final FrameLayout flRightTopLeft;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBackView;

  @NonNull
  public final RoundImageView ivLeftImageView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightTopLeft;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlContentLayout;

  @NonNull
  public final RelativeLayout rlLeftImageViewLayout;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView viewPlaceholder;

  /**
   * Stores the references without checking them; this is sound only because bind has already
   * rejected every null before it calls this.
   */
  private FragmentPagerSlidingTab3Binding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull FrameLayout flRightTopLeft,
      @NonNull FrameLayout flTab, @NonNull ImageView ivBackView,
      @NonNull RoundImageView ivLeftImageView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivRight, @NonNull ImageView ivRightTopLeft,
      @NonNull LinearLayout llTitleLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlContentLayout, @NonNull RelativeLayout rlLeftImageViewLayout,
      @NonNull StatusPlaceholderView statusBarView, @NonNull ViewPager viewPager,
      @NonNull ImageView viewPlaceholder) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.flRightTopLeft = flRightTopLeft;
    this.flTab = flTab;
    this.ivBackView = ivBackView;
    this.ivLeftImageView = ivLeftImageView;
    this.ivLoading = ivLoading;
    this.ivRight = ivRight;
    this.ivRightTopLeft = ivRightTopLeft;
    this.llTitleLayout = llTitleLayout;
    this.magicIndicator = magicIndicator;
    this.rlContentLayout = rlContentLayout;
    this.rlLeftImageViewLayout = rlLeftImageViewLayout;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerSlidingTab3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no LayoutParams are built for the root, so its layout_width and
    // layout_height attributes are not applied until some container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerSlidingTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that LayoutInflater builds LayoutParams from it, while
    // attaching is deferred so that this method does it itself.
    View root = inflater.inflate(R.layout.fragment_pager_sliding_tab3, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView, so the
    // two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerSlidingTab3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below it; only a run in which all
    // fifteen lookups succeed reaches the return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.bottom_line_view;
      // findChildViewById returns null when no view has this id; its result is cast without a
      // check, so a view of another class surfaces as a ClassCastException here, not as a missing
      // id.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.fl_right_top_left;
      FrameLayout flRightTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (flRightTopLeft == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_back_view;
      ImageView ivBackView = ViewBindings.findChildViewById(rootView, id);
      if (ivBackView == null) {
        break missingId;
      }

      id = R.id.iv_left_image_view;
      RoundImageView ivLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImageView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_top_left;
      ImageView ivRightTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLeft == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_content_layout;
      RelativeLayout rlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_left_imageView_layout;
      RelativeLayout rlLeftImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftImageViewLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      ImageView viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // all child lookups have passed.
      return new FragmentPagerSlidingTab3Binding((LinearLayout) rootView, bottomLineView,
          flRightTopLeft, flTab, ivBackView, ivLeftImageView, ivLoading, ivRight, ivRightTopLeft,
          llTitleLayout, magicIndicator, rlContentLayout, rlLeftImageViewLayout, statusBarView,
          viewPager, viewPlaceholder);
    }
    // getResourceName turns the int id back into its full resource name, so if bottom_line_view is
    // absent the message ends in id/bottom_line_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
