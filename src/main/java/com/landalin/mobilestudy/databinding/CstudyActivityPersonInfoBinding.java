/*
 * Holds typed, final references to the views of the cstudy_activity_person_info layout: a title
 * bar, an avatar image, a group of TextViews, a SmartRefreshLayout with a RecyclerView, and an
 * EmptyImageView. The inflate overloads build the tree from that layout resource, and the bind
 * overloads wrap a tree that is already inflated. Each route reaches ViewDataBinding, which
 * creates the concrete subclass and fills every field through the protected constructor. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final ImageView ivCion;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar title;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvEidt;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignText;

  @NonNull
  public final TextView tvXm;

  @NonNull
  public final TextView tvZw;

  /**
   * Parameters come in field-name order, not in the order the views appear in the layout. A
   * subclass must pass each view to its matching parameter. Twelve of them share the TextView
   * type, so swapping two would still compile but would point a field at the wrong view.
   */
  protected CstudyActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyImageView emptyView, QMUIRadiusImageView ivAvatar, ImageView ivCion, RecyclerView rv,
      SmartRefreshLayout srl, CommonTitleBar title, TextView tvBm, TextView tvCompany,
      TextView tvDept, TextView tvDw, TextView tvEidt, TextView tvJob, TextView tvName,
      TextView tvProject, TextView tvSign, TextView tvSignText, TextView tvXm, TextView tvZw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.ivCion = ivCion;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
    this.tvBm = tvBm;
    this.tvCompany = tvCompany;
    this.tvDept = tvDept;
    this.tvDw = tvDw;
    this.tvEidt = tvEidt;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvSign = tvSign;
    this.tvSignText = tvSignText;
    this.tvXm = tvXm;
    this.tvZw = tvZw;
  }

  @NonNull
  public static CstudyActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the returned tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding built for the new
    // tree, typed by the explicit type argument.
    return ViewDataBinding.<CstudyActivityPersonInfoBinding>inflateInternal(inflater, R.layout.cstudy_activity_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without parent layout parameters until
    // the caller adds it somewhere.
    return ViewDataBinding.<CstudyActivityPersonInfoBinding>inflateInternal(inflater, R.layout.cstudy_activity_person_info, null, false, component);
  }

  public static CstudyActivityPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityPersonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from
    // cstudy_activity_person_info.
    return (CstudyActivityPersonInfoBinding)bind(component, view, R.layout.cstudy_activity_person_info);
  }
}
