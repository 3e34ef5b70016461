/*
 * Fills the search binding from an inflated tree. Six view ids get slots 1 to 6, mapBindings walks
 * the tree once into a seven-slot array, and the results go to the superclass in its parameter
 * order. Slot 0, the root LinearLayout, stays in a private field. Binding passes only toggle
 * mDirtyFlags because the layout has no variables.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivitySearchNewBindingImpl extends CstudyActivitySearchNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers set here are the indexes read in the constructor below.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.recyclerview_hot, 4);
        sViewsWithIds.put(R.id.iv_delete_history, 5);
        sViewsWithIds.put(R.id.recyclerview_hsitory, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CstudyActivitySearchNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root at 0 plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CstudyActivitySearchNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ivDeleteHistory comes first but reads slot 5, following the table rather
        // than the argument position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.landalin.cscecstudy.view.CsSearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ef.view.StatusPlaceholderView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is cast from slot 0 and kept only so its tag can be cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after field initializers, so mDirtyFlags drops from all ones to 0x1 and a
        // rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since nothing else can be dirtied.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This pass updates no views and only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because nothing is observed, consistent with the 0 field count given to super.
        return false;
    }

    /**
     * Written and read under synchronized(this) in every method above.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
