/*
 * Binds the video-details layout to typed view fields without any layout variables or observed
 * fields. A static table gives each view id a slot number, mapBindings fills a 33-slot array from
 * the root view, and the private constructor casts each slot and passes it to the superclass. The
 * rebind cycle only tracks a dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings resets it to zero, and hasPendingBindings reports whether it is non-zero.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landalin.mobilestudy.R;

public class StudyFragmentVideoDetailsBindingImpl extends StudyFragmentVideoDetailsBinding {

    /**
     * A null value means the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 32, and slot 0 is kept for the root view. For example,
        // R.id.btn_agree maps to 32, so bindings[32] becomes the agree button passed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.ali_player_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_back_details, 4);
        sViewsWithIds.put(R.id.title_in, 5);
        sViewsWithIds.put(R.id.iv_more_details, 6);
        sViewsWithIds.put(R.id.nest_scroll_view, 7);
        sViewsWithIds.put(R.id.ll_view_top, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.tv_learn_status, 10);
        sViewsWithIds.put(R.id.tv_sub_title, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.tv_publisher, 13);
        sViewsWithIds.put(R.id.tv_send_time, 14);
        sViewsWithIds.put(R.id.ll_subscribe, 15);
        sViewsWithIds.put(R.id.tv_dingyue_count, 16);
        sViewsWithIds.put(R.id.web_wrapper, 17);
        sViewsWithIds.put(R.id.web_container, 18);
        sViewsWithIds.put(R.id.ll_webView, 19);
        sViewsWithIds.put(R.id.ll_bottom_meta, 20);
        sViewsWithIds.put(R.id.ll_brower, 21);
        sViewsWithIds.put(R.id.iv_brower, 22);
        sViewsWithIds.put(R.id.tv_brower_num, 23);
        sViewsWithIds.put(R.id.ll_link, 24);
        sViewsWithIds.put(R.id.iv_like, 25);
        sViewsWithIds.put(R.id.tv_like_num, 26);
        sViewsWithIds.put(R.id.ll_download, 27);
        sViewsWithIds.put(R.id.iv_download, 28);
        sViewsWithIds.put(R.id.iv_downloadtext, 29);
        sViewsWithIds.put(R.id.ll_examine, 30);
        sViewsWithIds.put(R.id.btn_reject, 31);
        sViewsWithIds.put(R.id.btn_agree, 32);
    }

    public StudyFragmentVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: the root at slot 0 plus the 32 ids in the table. It must stay
        // above the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private StudyFragmentVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The arguments follow the superclass
        // constructor's parameter order, not slot order, which is why bindings[32] comes before
        // bindings[31].
        super(bindingComponent, root, 0
            , (com.pf.aliyunplayer.AliYunPlayerView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[32]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[31]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[21]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[24]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.landalin.cscecstudynews.view.ScrollLinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ef.view.StatusPlaceholderView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.landalin.cscecstudynews.view.ScrollWebView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the root layout's tag, then setRootTag records this binding on the root view so
        // it can be looked up from that view later.
        this.rlRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which narrows the all-ones starting flag down to a
        // single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so setting it marks everything
                // dirty.
                mDirtyFlags = 0x1l;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
