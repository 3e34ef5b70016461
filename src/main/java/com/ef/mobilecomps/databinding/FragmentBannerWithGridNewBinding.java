/*
 * Binds the layout R.layout.fragment_banner_with_grid_new, whose root is a LinearLayout, to four
 * typed fields: a Banner, a CardView, a CommonTitleBar and a RecyclerView. inflate builds the tree
 * and always ends in bind. bind checks the four ids in that order and either returns a fully
 * filled object or throws, naming the first id it could not find.
 */
package com.ef.mobilecomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.mobilecomps.R;
import com.ef.view.CommonTitleBar;
import com.youth.banner.Banner;

public final class FragmentBannerWithGridNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CommonTitleBar commonTitlebar;

  /**
   * Only the RecyclerView widget is held; this class sets no adapter or layout manager on it, so
   * the code using the binding has to set them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBannerWithGridNewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView cardView, @NonNull CommonTitleBar commonTitlebar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.commonTitlebar = commonTitlebar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWithGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWithGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; with attachToParent true, addView below
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_banner_with_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWithGridNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The Banner, CardView and CommonTitleBar lookups run first; for example, with only
      // recycler_view missing, three views are found, id ends as R.id.recycler_view, and the
      // message names it.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBannerWithGridNewBinding((LinearLayout) rootView, banner, cardView,
          commonTitlebar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
