package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

/**
 * Binding of layout cstudy_fragment_runk_list (no variables): finds its views, tracks one dirty bit.
 */
public class CstudyFragmentRunkListBindingImpl extends CstudyFragmentRunkListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_bottom_layout, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.iv1st, 3);
        sViewsWithIds.put(R.id.iv1st_header, 4);
        sViewsWithIds.put(R.id.iv2st, 5);
        sViewsWithIds.put(R.id.iv2st_header, 6);
        sViewsWithIds.put(R.id.iv3st, 7);
        sViewsWithIds.put(R.id.iv3st_header, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.iv_avatar1, 10);
        sViewsWithIds.put(R.id.iv_avatar2, 11);
        sViewsWithIds.put(R.id.iv_avatar3, 12);
        sViewsWithIds.put(R.id.ll_header, 13);
        sViewsWithIds.put(R.id.nsr, 14);
        sViewsWithIds.put(R.id.rl1, 15);
        sViewsWithIds.put(R.id.rl2, 16);
        sViewsWithIds.put(R.id.rl3, 17);
        sViewsWithIds.put(R.id.rv_list, 18);
        sViewsWithIds.put(R.id.srl, 19);
        sViewsWithIds.put(R.id.tv1st_count, 20);
        sViewsWithIds.put(R.id.tv2st_count, 21);
        sViewsWithIds.put(R.id.tv3st_count, 22);
        sViewsWithIds.put(R.id.tv_dept, 23);
        sViewsWithIds.put(R.id.tv_dept2, 24);
        sViewsWithIds.put(R.id.tv_dept3, 25);
        sViewsWithIds.put(R.id.tv_name1st, 26);
        sViewsWithIds.put(R.id.tv_name2st, 27);
        sViewsWithIds.put(R.id.tv_name3st, 28);
        sViewsWithIds.put(R.id.tv_point, 29);
        sViewsWithIds.put(R.id.tv_ranking, 30);
        sViewsWithIds.put(R.id.tv_size, 31);
        sViewsWithIds.put(R.id.tvTitle, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CstudyFragmentRunkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CstudyFragmentRunkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ef.view.EmptyImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[9]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[10]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[11]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
