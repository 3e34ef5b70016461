/*
 * Creates the concrete binding for cs_activity_smart_safe_main by mapping the inflated tree into a
 * twelve-slot array and casting the slots into the eleven parent fields, with slot 0 kept as the
 * root FrameLayout. The layout binds no variables and observes no fields, so executeBindings does
 * no view work and only clears the dirty flag that invalidateAll sets before requestRebind
 * schedules a pass. Access to that flag goes through synchronized blocks on the instance so that a
 * rebind request from another thread and a pass on the UI thread see a consistent value.
 */
package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ef.common.editmenu.MenuRecyclerView;
import com.ef.widget.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.landalin.mobilestudy.R;

public class CsActivitySmartSafeMainBindingImpl extends CsActivitySmartSafeMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order written here, fl_container is 1 and iv_placeholder is 11, so the
        // casts in the constructor must use the same numbers.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.coordinatorLaout, 6);
        sViewsWithIds.put(R.id.abl_bar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.rv_grid_menu, 9);
        sViewsWithIds.put(R.id.fm_news, 10);
        sViewsWithIds.put(R.id.iv_placeholder, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public CsActivitySmartSafeMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CsActivitySmartSafeMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: abl_bar maps to 7, so bindings[7] becomes ablBar; a slot cast to the wrong type
        // would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[7]
            , (CoordinatorLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (RoundImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (MenuRecyclerView) bindings[9]
            , (RelativeLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[8]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; setting it makes hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
