/*
 * Builds the concrete binding for the task_activity_bill_detail_with_approval layout. A static
 * table assigns each view with an id a slot, mapBindings walks the tree into an array of 11 slots,
 * and the private constructor casts those slots into the superclass fields. With no variables or
 * expressions in the layout, the rebind cycle only tracks one dirty bit that executeBindings
 * clears.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatec.taskcomps.R;

public class TaskActivityBillDetailWithApprovalBindingImpl extends TaskActivityBillDetailWithApprovalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 10 and the root takes slot 0, which is why mapBindings is given
        // a count of 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        // This layout uses the id empty_view, unlike emptyView in the back-choose-node layout; the
        // id must match the layout file or the slot stays null.
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.rl_bottom_layout, 4);
        sViewsWithIds.put(R.id.ll_confirm, 5);
        sViewsWithIds.put(R.id.et_yj, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.ll_retake, 9);
        sViewsWithIds.put(R.id.tv_retake, 10);
    }

    public TaskActivityBillDetailWithApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot in the table, so adding an eleventh id
        // with slot 11 requires changing this to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaskActivityBillDetailWithApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ef.view.CommonTitleBar) bindings[1]
            , (com.ef.view.EmptyImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Removes the data binding tag from the root view, and setRootTag then ties the root to
        // this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's all-ones start value with the single bit this class uses.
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
        // No observable fields are tracked because the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so running the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
