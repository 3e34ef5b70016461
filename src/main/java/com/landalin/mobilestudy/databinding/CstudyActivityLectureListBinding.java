/*
 * Keeps typed references to the three views of the lecture list screen: a CommonTitleBar, an
 * EmptyImageView and a RecyclerView. It also offers static factories that either inflate the
 * cstudy_activity_lecture_list layout or attach to a view tree that is already inflated, and both
 * paths return a binding from the AndroidX data binding library. Each overload without a component
 * argument fills in DataBindingUtil's default component and then forwards to the overload that
 * takes one. The implementation subclass supplies the views through the protected constructor.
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

/**
 * Callers work only with this abstract type and its three public view fields. The library builds
 * the concrete implementation that matches the layout id.
 */
@SuppressWarnings("unchecked")
public abstract class CstudyActivityLectureListBinding extends ViewDataBinding {

    @NonNull
    public final CommonTitleBar commTitleBar;

    @NonNull
    public final EmptyImageView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views arrive already found in the inflated tree. The local field count goes to
     * ViewDataBinding, which uses it to size its table of watched observable fields. The
     * implementation passes 0.
     */
    protected CstudyActivityLectureListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CommonTitleBar commTitleBar, EmptyImageView emptyView,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commTitleBar = commTitleBar;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CstudyActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters to the inflated view. The
        // returned binding's root is not added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the data binding library, so the result is a
        // binding object and not a bare view.
        return ViewDataBinding.<CstudyActivityLectureListBinding>inflateInternal(inflater, R.layout.cstudy_activity_lecture_list, root, attachToRoot, component);
    }

    @NonNull
    public static CstudyActivityLectureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityLectureListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attach is false, so the inflated root gets no parent layout
        // parameters and stays detached.
        return ViewDataBinding.<CstudyActivityLectureListBinding>inflateInternal(inflater, R.layout.cstudy_activity_lecture_list, null, false, component);
    }

    public static CstudyActivityLectureListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CstudyActivityLectureListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view. The cast
        // holds only if the view really came from this layout.
        return (CstudyActivityLectureListBinding)bind(component, view, R.layout.cstudy_activity_lecture_list);
    }
}
