/*
 * Gives a typed handle to the filter list layout's RecyclerView and static factories that inflate
 * cstudy_fragment_filter_list or wrap a view already inflated from it. Every factory reaches the
 * library's inflateInternal or bind with that layout id, and the library creates the concrete
 * subclass, which supplies the list view. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landalin.mobilestudy.R;

public abstract class CstudyFragmentFilterListBinding extends ViewDataBinding {
  /**
   * In the concrete class this is the layout's root view, since the layout holds no other bound
   * view.
   */
  @NonNull
  public final RecyclerView filterListView;

  /**
   * The concrete class passes 0 for _localFieldCount because nothing in the layout is observed.
   */
  protected CstudyFragmentFilterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView filterListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterListView = filterListView;
  }

  @NonNull
  public static CstudyFragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the list view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is untyped; the overloads without one delegate here or to
    // the sibling below.
    return ViewDataBinding.<CstudyFragmentFilterListBinding>inflateInternal(inflater, R.layout.cstudy_fragment_filter_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the list view detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<CstudyFragmentFilterListBinding>inflateInternal(inflater, R.layout.cstudy_fragment_filter_list, null, false, component);
  }

  public static CstudyFragmentFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentFilterListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding by this layout id; the cast expects the view to come from
    // cstudy_fragment_filter_list.
    return (CstudyFragmentFilterListBinding)bind(component, view, R.layout.cstudy_fragment_filter_list);
  }
}
