/*
 * Holds typed fields for a layout with a search view, two selector rows with their labels, a
 * refreshable list, an empty-state view and a FrameLayout area. Static factories inflate
 * R.layout.cstudy_fragment_ruls or bind an existing view, and every path returns the concrete
 * subclass cast to this type. The constructor stores each view once in a final field, in the order
 * the subclass passes them.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyFragmentRulsBinding extends ViewDataBinding {
  /**
   * The subclass passes bindings[5] here. The slot numbers that feed each field are set in that
   * subclass's id table, not here.
   */
  @NonNull
  public final CsSearchView cssearchview;

  @NonNull
  public final EmptyImageView emptyView;

  /**
   * A FrameLayout, unlike the LinearLayout rows below; the subclass takes it from bindings[10].
   */
  @NonNull
  public final FrameLayout filterListArea;

  @NonNull
  public final LinearLayout filterType;

  @NonNull
  public final LinearLayout orderbyType;

  /**
   * Lowercase recyclerview, unlike the recyclerView field of the rule layout binding; the two
   * classes share no fields.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlList;

  /**
   * Only the type tells what srl holds: the SmartRefreshLayout from bindings[7].
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvOrderbyType;

  @NonNull
  public final TextView tvType;

  /**
   * Parameters run in field-name order, not slot order: cssearchview comes first but reads
   * bindings[5], while tvType comes last and reads bindings[2].
   */
  protected CstudyFragmentRulsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CsSearchView cssearchview, EmptyImageView emptyView, FrameLayout filterListArea,
      LinearLayout filterType, LinearLayout orderbyType, RecyclerView recyclerview,
      RelativeLayout rlList, SmartRefreshLayout srl, TextView tvOrderbyType, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cssearchview = cssearchview;
    this.emptyView = emptyView;
    this.filterListArea = filterListArea;
    this.filterType = filterType;
    this.orderbyType = orderbyType;
    this.recyclerview = recyclerview;
    this.rlList = rlList;
    this.srl = srl;
    this.tvOrderbyType = tvOrderbyType;
    this.tvType = tvType;
  }

  @NonNull
  public static CstudyFragmentRulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyFragmentRulsBinding>inflateInternal(inflater, R.layout.cstudy_fragment_ruls, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentRulsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentRulsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller adds getRoot() to a container itself.
    return ViewDataBinding.<CstudyFragmentRulsBinding>inflateInternal(inflater, R.layout.cstudy_fragment_ruls, null, false, component);
  }

  public static CstudyFragmentRulsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentRulsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.cstudy_fragment_ruls.
    return (CstudyFragmentRulsBinding)bind(component, view, R.layout.cstudy_fragment_ruls);
  }
}
