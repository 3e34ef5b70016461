/*
 * Binds an 11-slot layout whose root is a LinearLayout and keeps a dirty flag as its only changing
 * state. The id table gives each child view a slot, and the constructor casts ten slots into the
 * superclass fields and keeps the root privately. A scheduled rebind then clears the flag without
 * changing any view.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyFragmentRulsBindingImpl extends CstudyFragmentRulsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 for R.id.filter_type to 10 for R.id.filter_list_area; each number must
        // match the index cast in the constructor.
        sViewsWithIds.put(R.id.filter_type, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.orderby_type, 3);
        sViewsWithIds.put(R.id.tv_orderby_type, 4);
        sViewsWithIds.put(R.id.cssearchview, 5);
        sViewsWithIds.put(R.id.rl_list, 6);
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.filter_list_area, 10);
    }
    /**
     * Starts all ones, then becomes 0x1 after invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout has no field in the superclass, so this class keeps its own reference
     * to bindings[0].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CstudyFragmentRulsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten ids in the table plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CstudyFragmentRulsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landalin.cscecstudy.view.CsSearchView) bindings[5]
            , (com.ef.view.EmptyImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass; hasPendingBindings is true until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: the superclass was given 0 local fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing; answers true for every id.
        return true;
    }
}
