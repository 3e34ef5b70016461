/*
 * Gives typed, non-null handles to the four id-bearing views of the cstudy_activity_task_list
 * layout: an empty-state view, the list rv, its refresh layout srl and a title bar. Static
 * factories inflate the layout or bind an existing view, each ending in the library with this
 * layout id. A subclass looks the views up once and supplies them through the protected
 * constructor. The fields are final, so a binding serves one inflated tree only.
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

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyImageView emptyView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar title;

  /**
   * Views are passed in field-name order (emptyView, rv, srl, title), not layout order. The base
   * constructor runs first, then the fields are assigned.
   */
  protected CstudyActivityTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyImageView emptyView, RecyclerView rv, SmartRefreshLayout srl,
      CommonTitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.rv = rv;
    this.srl = srl;
    this.title = title;
  }

  @NonNull
  public static CstudyActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates cstudy_activity_task_list and creates the matching binding for that id;
    // attachToRoot decides whether the tree is added to root.
    return ViewDataBinding.<CstudyActivityTaskListBinding>inflateInternal(inflater, R.layout.cstudy_activity_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the root-less form, so the caller receives a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: XML root layout parameters are not resolved against a container.
    return ViewDataBinding.<CstudyActivityTaskListBinding>inflateInternal(inflater, R.layout.cstudy_activity_task_list, null, false, component);
  }

  public static CstudyActivityTaskListBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one obtained without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding; a view from a different layout fails here
    // with ClassCastException.
    return (CstudyActivityTaskListBinding)bind(component, view, R.layout.cstudy_activity_task_list);
  }
}
