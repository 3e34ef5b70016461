/*
 * Abstract binding for the activity_station_search layout. It exposes the back, change-tag and
 * delete-history images, the search view, the status bar placeholder and two StationTagView fields
 * as final fields. The inflate overloads pass R.layout.activity_station_search to
 * ViewDataBinding.inflateInternal, and the bind overloads resolve an existing view with the same
 * id. The concrete subclass supplies the views through the protected constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.im.station.view.StationTagView;
import com.ef.view.StatusPlaceholderView;

public abstract class ActivityStationSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeTag;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final StationTagView tagViewHistory;

  @NonNull
  public final StationTagView tagViewHot;

  /**
   * Parameter order is alphabetical by field, and subclasses must follow it;
   * ActivityStationSearchBindingImpl passes 0 observable fields.
   */
  protected ActivityStationSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivChangeTag, ImageView ivDeleteHistory,
      SearchView searchView, StatusPlaceholderView statusBarView, StationTagView tagViewHistory,
      StationTagView tagViewHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChangeTag = ivChangeTag;
    this.ivDeleteHistory = ivDeleteHistory;
    this.searchView = searchView;
    this.statusBarView = statusBarView;
    this.tagViewHistory = tagViewHistory;
    this.tagViewHot = tagViewHot;
  }

  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent; with attachToParent false the root is not added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both parented and parentless inflation end in this call with the same layout id.
    return ViewDataBinding.<ActivityStationSearchBinding>inflateInternal(inflater, R.layout.activity_station_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root stays detached and its XML layout parameters are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationSearchBinding>inflateInternal(inflater, R.layout.activity_station_search, null, false, component);
  }

  public static ActivityStationSearchBinding bind(@NonNull View view) {
    // The view must already be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to ActivityStationSearchBinding.
    return (ActivityStationSearchBinding)bind(component, view, R.layout.activity_station_search);
  }
}
