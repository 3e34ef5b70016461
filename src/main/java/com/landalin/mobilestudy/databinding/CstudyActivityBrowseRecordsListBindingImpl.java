/*
 * Creates the concrete binding for cstudy_activity_browse_records_list: mapBindings fills a
 * five-slot array from the view tree, slot 0 with the root LinearLayout and slots 1 to 4 with the
 * views whose ids sViewsWithIds lists, and the constructor casts them into the parent's fields.
 * There are no variables or observed fields, so the dirty flag is the only state and a binding
 * pass only resets it.
 */
package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.CommonTitleBar;
import com.ef.view.EmptyImageView;
import com.landalin.mobilestudy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CstudyActivityBrowseRecordsListBindingImpl extends CstudyActivityBrowseRecordsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order, title 1 through empty_view 4; the constructor reads the
        // same numbers, so the two lists must change together.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CstudyActivityBrowseRecordsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CstudyActivityBrowseRecordsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: emptyView takes bindings[4] while title takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (EmptyImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass, replacing the all-ones value the
        // field initializer set after super() returned.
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
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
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
