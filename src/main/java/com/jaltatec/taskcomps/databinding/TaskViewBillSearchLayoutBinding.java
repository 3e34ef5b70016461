/*
 * Declares the typed view fields for the task_view_bill_search_layout layout as an abstract
 * ViewDataBinding from the data binding library, rather than a plain ViewBinding. Its views are
 * number fields, a TextInputEditText search box, a bill-number field, an expand icon, several
 * LinearLayout sections and a search label. Every inflate and bind overload hands the layout id to
 * ViewDataBinding's static helpers; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No view lookups happen in this class; the constructor
 * only stores views that its caller supplies.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltatec.taskcomps.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TaskViewBillSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMaxNum;

  @NonNull
  public final EditText etMinNum;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final EditText etSearchBillNumber;

  @NonNull
  public final ImageView ivSearchExpand;

  @NonNull
  public final LinearLayout llBillSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llNumSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Protected, so it can only be reached by a subclass; _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  protected TaskViewBillSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMaxNum, EditText etMinNum, TextInputEditText etSearch,
      EditText etSearchBillNumber, ImageView ivSearchExpand, LinearLayout llBillSearch,
      LinearLayout llBottom, LinearLayout llExpand, LinearLayout llNumSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMaxNum = etMaxNum;
    this.etMinNum = etMinNum;
    this.etSearch = etSearch;
    this.etSearchBillNumber = etSearchBillNumber;
    this.ivSearchExpand = ivSearchExpand;
    this.llBillSearch = llBillSearch;
    this.llBottom = llBottom;
    this.llExpand = llExpand;
    this.llNumSearch = llNumSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static TaskViewBillSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves the default binding component first, then uses the component overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskViewBillSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding for it, so unlike the ViewBinding classes no separate addView step is needed here.
    return ViewDataBinding.<TaskViewBillSearchLayoutBinding>inflateInternal(inflater, R.layout.task_view_bill_search_layout, parent, attachToParent, component);
  }

  @NonNull
  public static TaskViewBillSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Like the parent-taking overload, it fetches the default component and then uses the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskViewBillSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToParent false, so the root is left detached.
    return ViewDataBinding.<TaskViewBillSearchLayoutBinding>inflateInternal(inflater, R.layout.task_view_bill_search_layout, null, false, component);
  }

  public static TaskViewBillSearchLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskViewBillSearchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so the result is cast to this type;
    // the layout id tells it which layout the view was inflated from.
    return (TaskViewBillSearchLayoutBinding)bind(component, view, R.layout.task_view_bill_search_layout);
  }
}
