/*
 * Builds the concrete binding for the task_activity_bill_back_choose_node layout. The static table
 * gives each view that has an id a slot number, mapBindings walks the root view once to fill an
 * array of 8 slots, and the private constructor casts each slot into the superclass fields. The
 * layout binds no variables or expressions, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one flag.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatec.taskcomps.R;

public class TaskActivityBillBackChooseNodeBindingImpl extends TaskActivityBillBackChooseNodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, which needs no entry here; ids take slots 1 to 7, so an added
        // view needs the next slot number and a larger count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.smartrefreshLayout, 2);
        sViewsWithIds.put(R.id.rv_node, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.rl_pending, 5);
        sViewsWithIds.put(R.id.et_yj, 6);
        sViewsWithIds.put(R.id.tv_back_bill, 7);
    }

    public TaskActivityBillBackChooseNodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, covering slot 0 plus the seven ids above; a view mapped to slot 8
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TaskActivityBillBackChooseNodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ef.view.CommonTitleBar) bindings[1]
            , (com.ef.view.EmptyImageView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that the data binding layout places on the root, after which setRootTag
        // links the root view to this binding so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; 0x1 is the only bit this class uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable fields are
        // registered and there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views receive bound values, so running the bindings only clears the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
