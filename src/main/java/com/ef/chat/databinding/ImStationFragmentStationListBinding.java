/*
 * Declares the abstract data-binding class for the station list fragment layout. It holds typed
 * fields for an order bar made of four LinearLayout, TextView and ImageView groups, a refresh
 * layout, a RecyclerView and an empty-state view, plus a bindable view-model slot. Instances come
 * from the static inflate and bind methods, which pass the layout id to the data binding library.
 * ImStationFragmentStationListBindingImpl is the concrete subclass that fills these fields and
 * implements setVm. Callers get the binding, then call setVm so that getVm can return the model.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.chat.R;
import com.ef.im.station.viewmodel.BaseStationListViewModel;
import com.ef.view.EmptyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ImStationFragmentStationListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout orderGroup;

  @NonNull
  public final LinearLayout orderMessage;

  @NonNull
  public final LinearLayout orderStar;

  @NonNull
  public final LinearLayout orderUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvUser;

  @Bindable
  protected BaseStationListViewModel mVm;

  /**
   * All view references arrive already resolved; _localFieldCount tells the base class how many
   * observable fields it will track, and the subclass passes 0.
   */
  protected ImStationFragmentStationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyImageView emptyView, ImageView ivGroup, ImageView ivMessage,
      ImageView ivStar, ImageView ivUser, LinearLayout llOrder, LinearLayout orderGroup,
      LinearLayout orderMessage, LinearLayout orderStar, LinearLayout orderUser,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvGroup,
      TextView tvMessage, TextView tvStar, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivGroup = ivGroup;
    this.ivMessage = ivMessage;
    this.ivStar = ivStar;
    this.ivUser = ivUser;
    this.llOrder = llOrder;
    this.orderGroup = orderGroup;
    this.orderMessage = orderMessage;
    this.orderStar = orderStar;
    this.orderUser = orderUser;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvGroup = tvGroup;
    this.tvMessage = tvMessage;
    this.tvStar = tvStar;
    this.tvUser = tvUser;
  }

  /**
   * Returns the view-model bound to this view.
   *
   * @return The view-model or {@code null} if no view-model has been set for this class.
   */
  public BaseStationListViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(BaseStationListViewModel vm);

  @NonNull
  public static ImStationFragmentStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImStationFragmentStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result; with attachToRoot true the
    // inflated tree is also added to root.
    return ViewDataBinding.<ImStationFragmentStationListBinding>inflateInternal(inflater, R.layout.im_station_fragment_station_list, root, attachToRoot, component);
  }

  @NonNull
  public static ImStationFragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImStationFragmentStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ImStationFragmentStationListBinding>inflateInternal(inflater, R.layout.im_station_fragment_station_list, null, false, component);
  }

  public static ImStationFragmentStationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImStationFragmentStationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for this layout id; the cast holds only when
    // the view was inflated from im_station_fragment_station_list.
    return (ImStationFragmentStationListBinding)bind(component, view, R.layout.im_station_fragment_station_list);
  }
}
