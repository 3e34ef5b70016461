/*
 * Binds espwechatview_fragment_xingji, a CoordinatorLayout tree containing a collapsing toolbar
 * from the Material library, a ClearEditText search field, a LinearLayout, a TabLayout, a
 * ViewPager and a plain View. inflate builds the tree, and bind resolves the six children by id in
 * a fixed order. A binding is created only when all of them are found; otherwise a
 * NullPointerException names the first absent id. The fields are final and are set once by the
 * private constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.common.contacts.ClearEditText;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class EspwechatviewFragmentXingjiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ClearEditText etOsplinkmanMianFragmentSearch;

  @NonNull
  public final LinearLayout llFriendTopLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This field is typed as a plain View, so any view class with this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewSpace3;

  private EspwechatviewFragmentXingjiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ClearEditText etOsplinkmanMianFragmentSearch,
      @NonNull LinearLayout llFriendTopLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager, @NonNull View viewSpace3) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.etOsplinkmanMianFragmentSearch = etOsplinkmanMianFragmentSearch;
    this.llFriendTopLayout = llFriendTopLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.viewSpace3 = viewSpace3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EspwechatviewFragmentXingjiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspwechatviewFragmentXingjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's CoordinatorLayout root, which
    // bind casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.espwechatview_fragment_xingji, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspwechatviewFragmentXingjiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id left in "id".
    int id;
    // Suppose the layout lacked both tabs and view_pager. collapsing_toolbar_layout,
    // et_osplinkman_mian_fragment_search and ll_friend_top_layout would be found first, then id
    // would be R.id.tabs when the break fires, and that name would appear in the exception.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      // The variable's type drives the generic lookup, so a view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.et_osplinkman_mian_fragment_search;
      ClearEditText etOsplinkmanMianFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (etOsplinkmanMianFragmentSearch == null) {
        break missingId;
      }

      id = R.id.ll_friend_top_layout;
      LinearLayout llFriendTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFriendTopLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_space3;
      View viewSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace3 == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root must be a
      // CoordinatorLayout for this cast to succeed.
      return new EspwechatviewFragmentXingjiBinding((CoordinatorLayout) rootView,
          collapsingToolbarLayout, etOsplinkmanMianFragmentSearch, llFriendTopLayout, tabs,
          viewPager, viewSpace3);
    }
    // Converts the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
