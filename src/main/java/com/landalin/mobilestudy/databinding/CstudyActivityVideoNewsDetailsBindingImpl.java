/*
 * Builds the concrete video news details binding by walking the tree once into a four-slot array
 * and casting the three id-bearing views into the parent's fields. No variables or observed fields
 * exist, so the binding cycle only manages a dirty flag. The constructor sets it and requests a
 * rebind, and executeBindings later clears it without touching any view.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivityVideoNewsDetailsBindingImpl extends CstudyActivityVideoNewsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_top, 1);
        sViewsWithIds.put(R.id.ali_player_view, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CstudyActivityVideoNewsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.ali_player_view is placed in slot 2 during the single tree
        // walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CstudyActivityVideoNewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent's name-ordered parameters: 2 goes to aliPlayerView, 1
        // to flTop, 3 to scrollView. A mismatched view class throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.pf.aliyunplayer.AliYunPlayerView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Changes the flag from its all-ones initial value to 0x1 and schedules the first
        // execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write is consistent with executeBindings on another thread; the rebind
        // request is made outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while the flag is nonzero: 0x1 after construction, 0 after executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so every id falls through to false and no
        // rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, resetting the flag is the entire binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
