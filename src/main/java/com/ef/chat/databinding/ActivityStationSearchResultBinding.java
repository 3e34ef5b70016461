/*
 * Abstract binding for the activity_station_search_result layout that exposes a fragment
 * container, a back image, the status bar placeholder and a search text view as final fields.
 * Static inflate overloads pass R.layout.activity_station_search_result to
 * ViewDataBinding.inflateInternal, and bind overloads look up the binding for an existing root
 * view. The concrete binding created there fills the four fields through the protected
 * constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.chat.R;
import com.ef.view.StatusPlaceholderView;

public abstract class ActivityStationSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views are taken in alphabetical field order, together with the count of observable slots the
   * subclass tracks.
   */
  protected ActivityStationSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragment, ImageView ivBack,
      StatusPlaceholderView statusBarView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.ivBack = ivBack;
    this.statusBarView = statusBarView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityStationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingComponent; parent supplies layout parameters and is
    // attached to only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path reaches this call, so the returned binding matches the search result
    // layout.
    return ViewDataBinding.<ActivityStationSearchResultBinding>inflateInternal(inflater, R.layout.activity_station_search_result, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityStationSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStationSearchResultBinding>inflateInternal(inflater, R.layout.activity_station_search_result, null, false, component);
  }

  public static ActivityStationSearchResultBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStationSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when this layout id maps to ActivityStationSearchResultBinding.
    return (ActivityStationSearchResultBinding)bind(component, view, R.layout.activity_station_search_result);
  }
}
