/*
 * Builds the concrete subscription list binding by walking the view tree once, collecting the root
 * and four id-bearing views into an array, and casting them into the parent's typed fields. The
 * layout carries no variables or observed fields, so the dirty-flag cycle is short: the
 * constructor sets the flag and requests a rebind, and executeBindings later clears it without
 * touching any view. invalidateAll, hasPendingBindings and executeBindings read and write the same
 * flag under the binding's own lock.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivitySubscriptionListBindingImpl extends CstudyActivitySubscriptionListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CstudyActivitySubscriptionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in a single pass; for example, the view with R.id.srl lands
        // in slot 2 and the one with R.id.empty_view in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CstudyActivitySubscriptionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the parent's name-ordered parameters: slot 4 becomes
        // emptyView and slot 1 becomes title. A view of another class under one of these ids
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.ef.view.EmptyImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ef.view.CommonTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root, just before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirty flag is still at its initial all-ones value here; invalidateAll narrows it to
        // 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes are locked because the library may call invalidateAll and executeBindings from
        // different threads; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings runs: the flag goes from all 64
        // bits set, to 0x1 after invalidateAll, to 0 once bindings execute.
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
        // No observable fields are registered (the local field count passed up is 0), so no case
        // matches and the false return requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step, because no expressions exist to evaluate;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
