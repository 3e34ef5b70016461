/*
 * Holds typed, final references to the views of the cstudy_activity_points layout: a title bar, a
 * header image, level and detail TextViews, a ScrollingDigitalAnimation, several list containers,
 * and a RecyclerView. The inflate overloads build the tree from the layout resource, and the bind
 * overloads wrap a tree that is already inflated. Both routes go through ViewDataBinding, which
 * creates the concrete subclass and assigns every field once through the protected constructor.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.landalin.cscecstudy.view.ScrollingDigitalAnimation;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class CstudyActivityPointsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Declared only as View, so callers get View methods here without a cast; the same holds for
   * top.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final QMUIRoundLinearLayout llList;

  @NonNull
  public final LinearLayout llListBureau;

  @NonNull
  public final LinearLayout llListCompany;

  @NonNull
  public final LinearLayout llListDept;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAlarmText;

  @NonNull
  public final TextView tvCurrentDayJf;

  @NonNull
  public final TextView tvIntegrationDetail;

  @NonNull
  public final TextView tvLevel;

  /**
   * Typed as ScrollingDigitalAnimation rather than TextView, despite the tv prefix.
   */
  @NonNull
  public final ScrollingDigitalAnimation tvPoint;

  /**
   * Parameters follow field-name order, not the order the views appear in the layout. A subclass
   * must match each view to its parameter. line and top are both plain View, and the three
   * LinearLayout lists share one type, so a swap among them still compiles.
   */
  protected CstudyActivityPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar commonTitleBar, ImageView ivTitle, View line, LinearLayout ll1,
      QMUIRoundLinearLayout llList, LinearLayout llListBureau, LinearLayout llListCompany,
      LinearLayout llListDept, RecyclerView rvList, View top, TextView tvAlarmText,
      TextView tvCurrentDayJf, TextView tvIntegrationDetail, TextView tvLevel,
      ScrollingDigitalAnimation tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.ivTitle = ivTitle;
    this.line = line;
    this.ll1 = ll1;
    this.llList = llList;
    this.llListBureau = llListBureau;
    this.llListCompany = llListCompany;
    this.llListDept = llListDept;
    this.rvList = rvList;
    this.top = top;
    this.tvAlarmText = tvAlarmText;
    this.tvCurrentDayJf = tvCurrentDayJf;
    this.tvIntegrationDetail = tvIntegrationDetail;
    this.tvLevel = tvLevel;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static CstudyActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cstudy_activity_points and returns the binding created for
    // that tree.
    return ViewDataBinding.<CstudyActivityPointsBinding>inflateInternal(inflater, R.layout.cstudy_activity_points, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root without parent layout parameters until
    // it is attached.
    return ViewDataBinding.<CstudyActivityPointsBinding>inflateInternal(inflater, R.layout.cstudy_activity_points, null, false, component);
  }

  public static CstudyActivityPointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityPointsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from cstudy_activity_points.
    return (CstudyActivityPointsBinding)bind(component, view, R.layout.cstudy_activity_points);
  }
}
