/*
 * Holds typed references to the three views of the cstudy_activity_ruls layout: a title bar, a
 * TabLayout and a ViewPager. Its static inflate and bind factories route to inflateInternal or
 * bind with that layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. A concrete subclass provides the views
 * through the protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ef.view.CommonTitleBar;
import com.google.android.material.tabs.TabLayout;
import com.landalin.mobilestudy.R;

public abstract class CstudyActivityRulsBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The order of the view arguments fixes which field each one fills, so the subclass call must
     * keep it.
     */
    protected CstudyActivityRulsBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar commonTitleBar,
            TabLayout tabLayout, ViewPager viewPager) {
        // Passes on how many observable fields the subclass tracks; the implementation uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonTitleBar = commonTitleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static CstudyActivityRulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that ordinary callers never touch the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivityRulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with this layout id, which is what ties the binding to its
        // XML.
        return ViewDataBinding.<CstudyActivityRulsBinding>inflateInternal(inflater, R.layout.cstudy_activity_ruls, root, attachToRoot, component);
    }
    @NonNull
    public static CstudyActivityRulsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CstudyActivityRulsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached tree that the caller must add to
        // a parent.
        return ViewDataBinding.<CstudyActivityRulsBinding>inflateInternal(inflater, R.layout.cstudy_activity_ruls, null, false, component);
    }
    public static CstudyActivityRulsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CstudyActivityRulsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from cstudy_activity_ruls for this cast to
        // hold.
        return (CstudyActivityRulsBinding)bind(component, view, R.layout.cstudy_activity_ruls);
    }
}
