/*
 * Finds the views of cs_fragment_mine and hands them to the parent constructor; the layout has no
 * variables or expressions, so a binding pass only clears dirty state. The public constructor
 * calls mapBindings with 15 slots and the id-to-slot table built in the static block, and the
 * private constructor casts each slot to its view type. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock: invalidation sets it to 0x1 and
 * requests a rebind, and executeBindings resets it to zero.
 */
package com.ef.liveapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ef.liveapp.R;

public class CsFragmentMineBindingImpl extends CsFragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, using slots 1 to 14; slot 0 is not
        // in this table, and the constructor reads it as the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_edit, 1);
        sViewsWithIds.put(R.id.re_myinfo, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_sex, 6);
        sViewsWithIds.put(R.id.tv_fxid, 7);
        sViewsWithIds.put(R.id.ll_def_tag, 8);
        sViewsWithIds.put(R.id.content_def_tag, 9);
        sViewsWithIds.put(R.id.ll_collection, 10);
        sViewsWithIds.put(R.id.content_collection, 11);
        sViewsWithIds.put(R.id.ll_study_task, 12);
        sViewsWithIds.put(R.id.content_study_task, 13);
        sViewsWithIds.put(R.id.study_task_badge_view, 14);
    }

    public CsFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 id slots plus slot 0; sIncludes is null because no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CsFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed; casts must follow the parent's
        // parameter order, e.g. bindings[11], mapped from content_collection, goes first as
        // contentCollection.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ef.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.ef.chat.widget.BadgeView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's own view tag, after which setRootTag associates root with this
        // binding.
        this.scrollView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one binding pass is scheduled after construction.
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
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view values are written because there are no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super call and before invalidateAll, which then overwrites it
     * with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
