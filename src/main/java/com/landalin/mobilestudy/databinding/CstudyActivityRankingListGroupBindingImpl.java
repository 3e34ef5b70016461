/*
 * Binds the ranking list group layout to typed view references. The constructor walks the inflated
 * tree once through mapBindings, using the static id-to-slot table to fill an array, and hands the
 * views to the superclass. The layout has no variables or observed fields, so the dirty-flag cycle
 * of invalidateAll, requestRebind and executeBindings only sets and clears one bit.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivityRankingListGroupBindingImpl extends CstudyActivityRankingListGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ten ids take slots 1 to 10, and mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_titlecontainer, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_right_container, 5);
        sViewsWithIds.put(R.id.cssearchview, 6);
        sViewsWithIds.put(R.id.tv_right_top_dept, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.magic_indecator, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }


    public CstudyActivityRankingListGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CstudyActivityRankingListGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order, not slot order, so the root LinearLayout
        // from slot 0 is the seventh argument. The leading 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (com.landalin.cscecstudy.view.CsSearchView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ef.view.StatusPlaceholderView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tag that inflation left on the root; setRootTag then stores this binding on
        // the root so it can be looked up later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Field initializers ran when super returned, so mDirtyFlags is all ones here. This call
        // narrows it to 0x1 and schedules a rebind.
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
            // This is true from invalidateAll until executeBindings runs, since only those two
            // methods write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is dropped because this binding keeps
        // no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the flags is the whole pass, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the 0 field count passed to super, so a field change
        // never triggers a rebind.
        return false;
    }

    /**
     * Every read and write of this field above happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
