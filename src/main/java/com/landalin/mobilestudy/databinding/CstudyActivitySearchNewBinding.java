/*
 * Exposes typed references to the six views of the cstudy_activity_search_new layout. These are a
 * status-bar placeholder, a search view, a cancel text, two RecyclerViews and a delete-history
 * image. Static inflate overloads reach inflateInternal with that layout id, and the shorter forms
 * fill in DataBindingUtil.getDefaultComponent(). The bind pair attaches to a tree that is already
 * inflated. The protected constructor is the only place the fields are set.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.StatusPlaceholderView;
import com.landalin.cscecstudy.view.CsSearchView;
import com.landalin.mobilestudy.R;

public abstract class CstudyActivitySearchNewBinding extends ViewDataBinding {
    /**
     * The fields are final and marked non-null, so the subclass must supply a view for each one.
     */
    @NonNull
    public final ImageView ivDeleteHistory;
    @NonNull
    public final CsSearchView llSearch;
    @NonNull
    public final RecyclerView recyclerviewHot;
    @NonNull
    public final RecyclerView recyclerviewHsitory;
    @NonNull
    public final StatusPlaceholderView statusBarView;
    @NonNull
    public final TextView tvCancel;
    /**
     * Parameter order follows field names, not on-screen order; the subclass maps slots to this
     * order.
     */
    protected CstudyActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDeleteHistory,
            CsSearchView llSearch, RecyclerView recyclerviewHot, RecyclerView recyclerviewHsitory,
            StatusPlaceholderView statusBarView, TextView tvCancel) {
        // Forwards the observable field count, which the implementation passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteHistory = ivDeleteHistory;
        this.llSearch = llSearch;
        this.recyclerviewHot = recyclerviewHot;
        this.recyclerviewHsitory = recyclerviewHsitory;
        this.statusBarView = statusBarView;
        this.tvCancel = tvCancel;
    }
    @NonNull
    public static CstudyActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root, and root must then be non-null.
        return ViewDataBinding.<CstudyActivitySearchNewBinding>inflateInternal(inflater, R.layout.cstudy_activity_search_new, root, attachToRoot, component);
    }
    @NonNull
    public static CstudyActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller decides where the tree goes.
        return ViewDataBinding.<CstudyActivitySearchNewBinding>inflateInternal(inflater, R.layout.cstudy_activity_search_new, null, false, component);
    }
    public static CstudyActivitySearchNewBinding bind(@NonNull View view) {
        // For a tree already in place, such as one set by setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CstudyActivitySearchNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from cstudy_activity_search_new.
        return (CstudyActivitySearchNewBinding)bind(component, view, R.layout.cstudy_activity_search_new);
    }
}
