/*
 * Holds typed, final references to the views of the cstudy_activity_ranking_list_group layout: a
 * status bar placeholder, a title row with back and arrow images, a search view, a MagicIndicator,
 * and a ViewPager2. The inflate overloads build the tree from that layout resource, and the bind
 * overloads wrap a tree that is already inflated. Each route ends in ViewDataBinding, which
 * creates the concrete subclass and assigns the fields once through the protected constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ef.view.StatusPlaceholderView;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.mobilestudy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CstudyActivityRankingListGroupBinding extends ViewDataBinding {
  @NonNull
  public final CsSearchView cssearchview;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRightContainer;

  @NonNull
  public final MagicIndicator magicIndecator;

  @NonNull
  public final RelativeLayout rlTitlecontainer;

  /**
   * A LinearLayout from the layout, held as an ordinary field; nothing here ties it to the base
   * class's getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final TextView tvRightTopDept;

  @NonNull
  public final TextView tvTitle;

  /**
   * ViewPager2 rather than the older ViewPager used by the news-more binding, so paging code
   * cannot be shared between the two.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field-name order. ivArrow and ivBack share the ImageView type,
   * tvRightTopDept and tvTitle share TextView, and llRightContainer and rootView share
   * LinearLayout. A subclass passing two of these the wrong way round would still compile.
   */
  protected CstudyActivityRankingListGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CsSearchView cssearchview, ImageView ivArrow, ImageView ivBack,
      LinearLayout llRightContainer, MagicIndicator magicIndecator, RelativeLayout rlTitlecontainer,
      LinearLayout rootView, StatusPlaceholderView statusBarView, TextView tvRightTopDept,
      TextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cssearchview = cssearchview;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llRightContainer = llRightContainer;
    this.magicIndecator = magicIndecator;
    this.rlTitlecontainer = rlTitlecontainer;
    this.rootView = rootView;
    this.statusBarView = statusBarView;
    this.tvRightTopDept = tvRightTopDept;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CstudyActivityRankingListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityRankingListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for the new
    // tree.
    return ViewDataBinding.<CstudyActivityRankingListGroupBinding>inflateInternal(inflater, R.layout.cstudy_activity_ranking_list_group, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityRankingListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityRankingListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root without parent layout parameters until
    // the caller attaches it.
    return ViewDataBinding.<CstudyActivityRankingListGroupBinding>inflateInternal(inflater, R.layout.cstudy_activity_ranking_list_group, null, false, component);
  }

  public static CstudyActivityRankingListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityRankingListGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // cstudy_activity_ranking_list_group.
    return (CstudyActivityRankingListGroupBinding)bind(component, view, R.layout.cstudy_activity_ranking_list_group);
  }
}
