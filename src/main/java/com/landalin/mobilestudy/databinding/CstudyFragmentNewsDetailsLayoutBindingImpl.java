/*
 * Gives typed access to the views of a 33-view layout and runs a rebind cycle that changes no
 * view. The static table maps view ids to slots in the array that mapBindings fills from the
 * inflated tree. The private constructor casts each slot to its view type and passes them to the
 * superclass in parameter order. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, so mDirtyFlags is the only state
 * these calls share.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class CstudyFragmentNewsDetailsLayoutBindingImpl extends CstudyFragmentNewsDetailsLayoutBinding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, with index 0 left for the root.
        // For example, R.id.status_bar_view is put at 1, so bindings[1] is cast to
        // StatusPlaceholderView in the constructor. Changing a number here without moving the
        // matching cast hands a view to the wrong parameter or fails the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_more, 5);
        sViewsWithIds.put(R.id.iv_audio, 6);
        sViewsWithIds.put(R.id.fl_playing, 7);
        sViewsWithIds.put(R.id.iv_liushengji, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.ll_view_top, 10);
        sViewsWithIds.put(R.id.ll_title, 11);
        sViewsWithIds.put(R.id.tv_learn_status, 12);
        sViewsWithIds.put(R.id.tv_sub_title, 13);
        sViewsWithIds.put(R.id.iv_avatar, 14);
        sViewsWithIds.put(R.id.tv_publisher, 15);
        sViewsWithIds.put(R.id.tv_send_time, 16);
        sViewsWithIds.put(R.id.ll_subscribe, 17);
        sViewsWithIds.put(R.id.tv_dingyue_count, 18);
        sViewsWithIds.put(R.id.web_wrapper, 19);
        sViewsWithIds.put(R.id.web_container, 20);
        sViewsWithIds.put(R.id.ll_webView, 21);
        sViewsWithIds.put(R.id.ll_bottom_meta, 22);
        sViewsWithIds.put(R.id.ll_brower, 23);
        sViewsWithIds.put(R.id.iv_brower, 24);
        sViewsWithIds.put(R.id.tv_brower_num, 25);
        sViewsWithIds.put(R.id.ll_link, 26);
        sViewsWithIds.put(R.id.iv_like, 27);
        sViewsWithIds.put(R.id.tv_like_num, 28);
        sViewsWithIds.put(R.id.ll_examine, 29);
        sViewsWithIds.put(R.id.btn_reject, 30);
        sViewsWithIds.put(R.id.btn_agree, 31);
        sViewsWithIds.put(R.id.progress_view, 32);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * 33 is the array size: the 32 ids in the table plus the root at index 0.
     */
    public CstudyFragmentNewsDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type at that slot, or building the binding throws
     * ClassCastException.
     */
    private CstudyFragmentNewsDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[31]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[30]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[26]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.landalin.cscecstudynews.view.ScrollLinearLayout) bindings[21]
            , (com.landalin.cscecstudynews.view.BrowseProgressView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ef.view.StatusPlaceholderView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.landalin.cscecstudynews.view.ScrollWebView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Clears the view tag on rlRoot that the layout lookup relied on, so the tag is free once
        // mapping is done. setRootTag then records this binding on the root so it can be found
        // from the view later.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings returns true from construction until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds this object's monitor, the same lock hasPendingBindings and executeBindings use
        // around the flags.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
