/*
 * Binds an inflated bill-search view tree to the ten view fields of its superclass; there are no
 * variables or observed fields to evaluate. The constructor gathers eleven views in one pass: slot
 * 0 is the root and slots 1 to 10 come from the id table. It hands them to the superclass, tags
 * the root and calls invalidateAll. executeBindings later only clears the dirty flag, so
 * hasPendingBindings is true just between those two calls.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatec.taskcomps.R;

public class TaskViewBillSearchLayoutBindingImpl extends TaskViewBillSearchLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the bindings array. Slot 0 is kept for the root, so
        // these ten entries plus the root fill the 11 slots asked for in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.ll_expand, 3);
        sViewsWithIds.put(R.id.iv_search_expand, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.ll_num_search, 6);
        sViewsWithIds.put(R.id.et_min_num, 7);
        sViewsWithIds.put(R.id.et_max_num, 8);
        sViewsWithIds.put(R.id.ll_bill_search, 9);
        sViewsWithIds.put(R.id.et_search_bill_number, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TaskViewBillSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TaskViewBillSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each index must
        // match the slot its id was given in the table. A mismatched index either throws
        // ClassCastException or hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
