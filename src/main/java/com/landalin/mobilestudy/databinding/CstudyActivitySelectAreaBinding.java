/*
 * Declares typed references to the cstudy_activity_select_area layout: a title bar, a RecyclerView
 * and a TextView. Static factories inflate the layout or bind an existing tree through
 * inflateInternal or bind with this layout id. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() along. A subclass supplies the three views through the
 * protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.landalin.mobilestudy.R;

public abstract class CstudyActivitySelectAreaBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView resultProvince;
    /**
     * Argument order decides which field gets which view, so the subclass call must follow it.
     */
    protected CstudyActivitySelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTitleBar,
            RecyclerView recyclerview, TextView resultProvince) {
        // Hands the base class the number of observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleBar = commonTitleBar;
        this.recyclerview = recyclerview;
        this.resultProvince = resultProvince;
    }
    @NonNull
    public static CstudyActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here is what makes the returned binding describe this XML.
        return ViewDataBinding.<CstudyActivitySelectAreaBinding>inflateInternal(inflater, R.layout.cstudy_activity_select_area, root, attachToRoot, component);
    }
    @NonNull
    public static CstudyActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and no attach give a standalone tree.
        return ViewDataBinding.<CstudyActivitySelectAreaBinding>inflateInternal(inflater, R.layout.cstudy_activity_select_area, null, false, component);
    }
    public static CstudyActivitySelectAreaBinding bind(@NonNull View view) {
        // Non-deprecated path for a view that was already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CstudyActivitySelectAreaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a tree inflated from cstudy_activity_select_area.
        return (CstudyActivitySelectAreaBinding)bind(component, view, R.layout.cstudy_activity_select_area);
    }
}
