/*
 * Builds the concrete system document binding: one tree walk fills a nine-slot array with the root
 * and eight id-bearing views, and the constructor casts them into the parent's typed fields. With
 * no variables or observed fields, binding reduces to managing one dirty flag. The constructor
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is still set.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivitySystemDocumentBindingImpl extends CstudyActivitySystemDocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.tv_document_count, 2);
        sViewsWithIds.put(R.id.cssearchview, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.iv_classify_close, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CstudyActivitySystemDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once; for example, the view with R.id.tv_document_count goes
        // into slot 2 and the one with R.id.recyclerview into slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CstudyActivitySystemDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's name-ordered parameters: slot 2 (tv_document_count) is
        // passed last as tvDocumentCount, slot 8 third as emptyView. A view whose class differs
        // from the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ef.view.CommonTitleBar) bindings[1]
            , (com.landalin.cscecstudy.view.CsSearchView) bindings[3]
            , (com.ef.view.EmptyImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.landalin.cscecstudy.view.ScrollingDigitalAnimation) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flag to 0x1 and schedules the first, empty executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's lock so concurrent invalidate and execute calls
        // see a consistent value; requestRebind is called outside that lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a rebind is still owed: true right after construction (0x1), false once
        // executeBindings has set 0.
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
        // No local fields are observed (count 0 passed to super), so any id falls through and
        // false triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no binding expressions exist;
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
