/*
 * Holds typed fields for a ranking layout: three repeated groups of image, avatar, name, count and
 * label views, a header row, a scroll container with a refreshable list, an empty-state view and a
 * bottom ConstraintLayout with text fields. Static factories inflate
 * R.layout.cstudy_fragment_runk_list or bind an existing view from it, always returning this type
 * cast from ViewDataBinding. The constructor only stores each view once in a final field, in
 * parameter order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyFragmentRunkListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout; the views it contains are not stated here.
   */
  @NonNull
  public final ConstraintLayout clBottomLayout;

  /**
   * Same EmptyImageView type used by the other list layouts in this package.
   */
  @NonNull
  public final EmptyImageView emptyView;

  /**
   * The 1st, 2nd and 3rd image fields and their Header partners share the ImageView type, so a
   * swapped argument would compile without error.
   */
  @NonNull
  public final ImageView iv1st;

  @NonNull
  public final ImageView iv1stHeader;

  @NonNull
  public final ImageView iv2st;

  @NonNull
  public final ImageView iv2stHeader;

  @NonNull
  public final ImageView iv3st;

  @NonNull
  public final ImageView iv3stHeader;

  /**
   * QMUIRadiusImageView2, a different class from the QMUIRadiusImageView used by ivAvatar1 to
   * ivAvatar3; they cannot be swapped without changing the layout.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivAvatar;

  /**
   * Numbered avatars pair with the numbered name, count and dept fields below.
   */
  @NonNull
  public final QMUIRadiusImageView ivAvatar1;

  @NonNull
  public final QMUIRadiusImageView ivAvatar2;

  @NonNull
  public final QMUIRadiusImageView ivAvatar3;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * The NestedScrollView, named nsr as it stands.
   */
  @NonNull
  public final NestedScrollView nsr;

  /**
   * Only rl1 is a QMUIRoundRelativeLayout; rl2 and rl3 are plain RelativeLayouts.
   */
  @NonNull
  public final QMUIRoundRelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * The list inside the SmartRefreshLayout held in srl.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Count fields follow the 1st/2nd/3rd naming of the image fields, while the dept fields use
   * tvDept, tvDept2 and tvDept3.
   */
  @NonNull
  public final TextView tv1stCount;

  @NonNull
  public final TextView tv2stCount;

  @NonNull
  public final TextView tv3stCount;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDept2;

  @NonNull
  public final TextView tvDept3;

  @NonNull
  public final TextView tvName1st;

  @NonNull
  public final TextView tvName2st;

  @NonNull
  public final TextView tvName3st;

  /**
   * tvPoint through tvTitle are plain TextViews; each takes whatever view the subclass passes in
   * its position.
   */
  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, so a subclass must pass its cast slots in exactly this
   * sequence; a mismatch fails at the cast or puts a view in the wrong field.
   */
  protected CstudyFragmentRunkListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomLayout, EmptyImageView emptyView,
      ImageView iv1st, ImageView iv1stHeader, ImageView iv2st, ImageView iv2stHeader,
      ImageView iv3st, ImageView iv3stHeader, QMUIRadiusImageView2 ivAvatar,
      QMUIRadiusImageView ivAvatar1, QMUIRadiusImageView ivAvatar2, QMUIRadiusImageView ivAvatar3,
      LinearLayout llHeader, NestedScrollView nsr, QMUIRoundRelativeLayout rl1, RelativeLayout rl2,
      RelativeLayout rl3, RecyclerView rvList, SmartRefreshLayout srl, TextView tv1stCount,
      TextView tv2stCount, TextView tv3stCount, TextView tvDept, TextView tvDept2,
      TextView tvDept3, TextView tvName1st, TextView tvName2st, TextView tvName3st,
      TextView tvPoint, TextView tvRanking, TextView tvSize, TextView tvTitle) {
    // Passes the local field count through before the fields are stored; no view is read here.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomLayout = clBottomLayout;
    this.emptyView = emptyView;
    this.iv1st = iv1st;
    this.iv1stHeader = iv1stHeader;
    this.iv2st = iv2st;
    this.iv2stHeader = iv2stHeader;
    this.iv3st = iv3st;
    this.iv3stHeader = iv3stHeader;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.llHeader = llHeader;
    this.nsr = nsr;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rvList = rvList;
    this.srl = srl;
    this.tv1stCount = tv1stCount;
    this.tv2stCount = tv2stCount;
    this.tv3stCount = tv3stCount;
    this.tvDept = tvDept;
    this.tvDept2 = tvDept2;
    this.tvDept3 = tvDept3;
    this.tvName1st = tvName1st;
    this.tvName2st = tvName2st;
    this.tvName3st = tvName3st;
    this.tvPoint = tvPoint;
    this.tvRanking = tvRanking;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CstudyFragmentRunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can inflate with an inflater, parent and attach flag
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, nothing is attached regardless of attachToRoot.
    return ViewDataBinding.<CstudyFragmentRunkListBinding>inflateInternal(inflater, R.layout.cstudy_fragment_runk_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentRunkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Layout params from a parent are not applied because none is given.
    return ViewDataBinding.<CstudyFragmentRunkListBinding>inflateInternal(inflater, R.layout.cstudy_fragment_runk_list, null, false, component);
  }

  public static CstudyFragmentRunkListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentRunkListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.cstudy_fragment_runk_list.
    return (CstudyFragmentRunkListBinding)bind(component, view, R.layout.cstudy_fragment_runk_list);
  }
}
