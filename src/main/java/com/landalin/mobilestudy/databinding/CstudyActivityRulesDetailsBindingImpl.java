/*
 * Fills the rules-details binding from an inflated tree. The static table gives fourteen view ids
 * slots 1 to 14, and mapBindings walks the tree once to place each view in its slot. The root
 * LinearLayout from slot 0 is kept in a private field rather than passed to super. The layout has
 * no variables, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyActivityRulesDetailsBindingImpl extends CstudyActivityRulesDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index into the bindings array, with slot 0 held for the root; that is why
        // 15 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleBar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.tv_publisher, 6);
        sViewsWithIds.put(R.id.tv_send_time, 7);
        sViewsWithIds.put(R.id.ll_subscribe, 8);
        sViewsWithIds.put(R.id.tv_dingyue_count, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.ll_webView, 11);
        sViewsWithIds.put(R.id.view_line, 12);
        sViewsWithIds.put(R.id.ll_attachment, 13);
        sViewsWithIds.put(R.id.empty_view, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CstudyActivityRulesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CstudyActivityRulesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, emptyView comes second but
        // reads slot 14, so the slot numbers here must match the table above.
        super(bindingComponent, root, 0
            , (com.ef.view.CommonTitleBar) bindings[1]
            , (com.ef.view.EmptyImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.webkit.WebView) bindings[10]
            );
        // The root is not a superclass field, so it is cast from slot 0 and kept here only to
        // clear its tag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after field initializers, turning the initial all-ones mDirtyFlags into 0x1
        // and scheduling a rebind.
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
            // Any nonzero flag means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value, since there are no variables to store
        // it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view changes here; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind, consistent with the 0 local
        // field count.
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
