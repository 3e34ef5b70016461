/*
 * Implements the mine screen binding for a layout with no binding expressions. sViewsWithIds
 * numbers 45 view ids from 1 to 45, and the constructor calls mapBindings once to place each
 * matching view in that slot of a 46-entry array. Slot 0 holds the NestedScrollView root. The
 * constructor then casts each slot and passes the views to the parent in its alphabetical field
 * order before requesting a rebind. A single dirty flag records whether bindings still need to
 * run: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.landalin.mobilestudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

public class CstudyActivityMineBindingImpl extends CstudyActivityMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots run from 1 to 45 without gaps, and every slot index is used by one constructor
        // argument. A new view id needs a new slot, a larger array size and a constructor argument
        // at the matching alphabetical position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.qrl_user_info, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_level, 5);
        sViewsWithIds.put(R.id.ll_fen, 6);
        sViewsWithIds.put(R.id.rl_jifenlayout, 7);
        sViewsWithIds.put(R.id.tv_study_fen, 8);
        sViewsWithIds.put(R.id.tv_study_fen_today, 9);
        sViewsWithIds.put(R.id.tv_fen_unit, 10);
        sViewsWithIds.put(R.id.tv_study_fen_show, 11);
        sViewsWithIds.put(R.id.rl_lvzhilayout, 12);
        sViewsWithIds.put(R.id.tv_lvzhi_fen, 13);
        sViewsWithIds.put(R.id.tv_score_date, 14);
        sViewsWithIds.put(R.id.tv_lvzhi_fen_unit, 15);
        sViewsWithIds.put(R.id.tv_lvzhi_fen_show, 16);
        sViewsWithIds.put(R.id.qrl_list, 17);
        sViewsWithIds.put(R.id.lr_task, 18);
        sViewsWithIds.put(R.id.iv_study_name, 19);
        sViewsWithIds.put(R.id.tv_stduy_name, 20);
        sViewsWithIds.put(R.id.tv_stduy_content, 21);
        sViewsWithIds.put(R.id.rl_collection, 22);
        sViewsWithIds.put(R.id.iv_collection_name, 23);
        sViewsWithIds.put(R.id.tv_collection_name, 24);
        sViewsWithIds.put(R.id.tv_collection_content, 25);
        sViewsWithIds.put(R.id.rl_liulan, 26);
        sViewsWithIds.put(R.id.iv_liulan_name, 27);
        sViewsWithIds.put(R.id.tv_liulan_name, 28);
        sViewsWithIds.put(R.id.tv_liulan_content, 29);
        sViewsWithIds.put(R.id.rl_subsc, 30);
        sViewsWithIds.put(R.id.iv_subscr_name, 31);
        sViewsWithIds.put(R.id.tv_subscr_name, 32);
        sViewsWithIds.put(R.id.tv_subscr_content, 33);
        sViewsWithIds.put(R.id.rl_live_broadcast, 34);
        sViewsWithIds.put(R.id.iv_rl_live_broadcast, 35);
        sViewsWithIds.put(R.id.tv_live_broadcast_name, 36);
        sViewsWithIds.put(R.id.tv_live_broadcast_content, 37);
        sViewsWithIds.put(R.id.rl_my_download, 38);
        sViewsWithIds.put(R.id.iv_my_download, 39);
        sViewsWithIds.put(R.id.tv_my_download_name, 40);
        sViewsWithIds.put(R.id.tv_my_download_content, 41);
        sViewsWithIds.put(R.id.rl_my_exam, 42);
        sViewsWithIds.put(R.id.iv_my_exam, 43);
        sViewsWithIds.put(R.id.tv_my_exam_name, 44);
        sViewsWithIds.put(R.id.tv_my_exam_content, 45);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public CstudyActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is slot 0 for the root plus the 45 slots with ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private CstudyActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, tv_stduy_name
        // sits in slot 20, so bindings[20] is cast to TextView and passed as tvStduyName, just
        // after tvStduyContent, which comes from bindings[21].
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[3]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[23]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[27]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[39]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[43]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[35]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[19]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[17]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.ef.view.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            );
        // The root is the one view kept only here. It takes slot 0 because mapBindings always puts
        // the root there.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root so that it can
        // be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, because the rebind it requests leads to executeBindings
        // running on this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1. Any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and value, keeps nothing and reports true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no fields whose changes would need to be
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag completes a rebind, and afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
