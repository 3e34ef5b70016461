/*
 * Gives typed handles to the class-more fragment layout's search view, refresh layout, list and
 * empty-state view, plus static factories that inflate the layout or wrap a view already inflated
 * from it. Each factory reaches the library's inflateInternal or bind with
 * cstudy_fragment_class_more, and the library builds the concrete subclass that supplies the four
 * views. Overloads without a component use DataBindingUtil's default component.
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

import com.ef.view.EmptyImageView;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CstudyFragmentClassMoreBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so callers can hold them for
   * the binding's lifetime.
   */
  @NonNull
  public final CsSearchView cssearchview;

  @NonNull
  public final EmptyImageView emptView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Subclasses must pass the views in this exact parameter order; because the types differ, a
   * wrong order does not compile.
   */
  protected CstudyFragmentClassMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CsSearchView cssearchview, EmptyImageView emptView, RecyclerView rv,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cssearchview = cssearchview;
    this.emptView = emptView;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static CstudyFragmentClassMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflater takes layout parameters from root but leaves the view
    // unattached, which is what a fragment's view creation usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentClassMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is untyped; the non-deprecated overloads delegate here with
    // the default component.
    return ViewDataBinding.<CstudyFragmentClassMoreBinding>inflateInternal(inflater, R.layout.cstudy_fragment_class_more, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyFragmentClassMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CstudyFragmentClassMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent-derived layout parameters.
    return ViewDataBinding.<CstudyFragmentClassMoreBinding>inflateInternal(inflater, R.layout.cstudy_fragment_class_more, null, false, component);
  }

  public static CstudyFragmentClassMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyFragmentClassMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to the library's bind, which expects the view to come from
    // cstudy_fragment_class_more; the cast assumes it does.
    return (CstudyFragmentClassMoreBinding)bind(component, view, R.layout.cstudy_fragment_class_more);
  }
}
