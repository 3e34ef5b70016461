/*
 * Builds the points binding from an inflated root. mapBindings walks the tree once and stores each
 * view whose id appears in sViewsWithIds in its numbered slot. The private constructor casts those
 * slots into the fifteen inherited fields. Nothing is observed and no variables are bound, so the
 * dirty flag only records that a rebind is pending until executeBindings clears it.
 */
package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

public class CstudyActivityPointsBindingImpl extends CstudyActivityPointsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.commonTitleBar, 2);
        sViewsWithIds.put(R.id.tv_integration_detail, 3);
        sViewsWithIds.put(R.id.tv_point, 4);
        sViewsWithIds.put(R.id.iv_title, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.ll_list, 7);
        sViewsWithIds.put(R.id.ll_list_company, 8);
        sViewsWithIds.put(R.id.ll_list_bureau, 9);
        sViewsWithIds.put(R.id.ll_list_dept, 10);
        sViewsWithIds.put(R.id.ll_1, 11);
        sViewsWithIds.put(R.id.tv_alarm_text, 12);
        sViewsWithIds.put(R.id.tv_current_day_jf, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.rv_list, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public CstudyActivityPointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are needed: the root plus the fifteen mapped ids, numbered 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CstudyActivityPointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order; for example, commonTitleBar comes first
        // from slot 2 rather than top from slot 1.
        super(bindingComponent, root, 0
            , (com.ef.view.CommonTitleBar) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.landalin.cscecstudy.view.ScrollingDigitalAnimation) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the rebind it requests runs against fully assigned fields.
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
            // No view is written; resetting the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
