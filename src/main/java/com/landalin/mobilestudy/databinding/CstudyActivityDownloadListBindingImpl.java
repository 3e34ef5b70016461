/*
 * Builds the download-list binding by mapping seven id-bearing views and the root into an array,
 * then handing typed views to the parent. There are no variables or observed fields, so rebinding
 * reduces to setting and clearing mDirtyFlags under the object's lock.
 */
package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

public class CstudyActivityDownloadListBindingImpl extends CstudyActivityDownloadListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned in the order listed. Slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(R.id.cssearchview, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
        sViewsWithIds.put(R.id.op_buttons, 5);
        sViewsWithIds.put(R.id.cstudy_download_delete, 6);
        sViewsWithIds.put(R.id.cstudy_download_cancel, 7);
    }
    /**
     * All bits are set at construction, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CstudyActivityDownloadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids. For example, R.id.srl is mapped to 2, so
        // bindings[2] is cast to SmartRefreshLayout and passed as srl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CstudyActivityDownloadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landalin.cscecstudy.view.CsSearchView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.ef.view.EmptyImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 0x1 and requests a rebind, which later runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so a flag write from another thread is seen by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist. Every id is accepted without being stored, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is always reported and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only effect is to reset the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
