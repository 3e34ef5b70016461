/*
 * Builds the concrete task list binding by collecting the root and four id-bearing views in one
 * tree walk and casting them into the parent's fields. There are no variables or observed fields,
 * so the binding cycle only manages a dirty flag. The constructor sets it and requests a rebind,
 * and executeBindings clears it without changing any view. All flag access goes through the
 * binding's own lock.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivityTaskListBindingImpl extends CstudyActivityTaskListBinding {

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

    public CstudyActivityTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over the tree; for example, R.id.rv is found and stored in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CstudyActivityTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the parent's expected class in name order: slot 4 goes to emptyView,
        // slot 3 to rv. A layout change to another view class throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (com.ef.view.EmptyImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.ef.view.CommonTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the layout set on the root so setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // At this point the flag still holds its all-ones initial value; invalidateAll sets it to
        // 0x1 and schedules execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the flag write does not race executeBindings; the rebind request is made after
        // the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Example trace: true while the flag is 0x1 after construction, false once executeBindings
        // has cleared it to 0.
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
        // The local field count is 0, so no observable is tracked, every id falls through, and no
        // rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag completes the binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
