package com.landalin.mobilestudy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

/**
 * Binding of layout cstudy_activity_class_details (no variables): finds its views, tracks one dirty bit.
 */
public class CstudyActivityClassDetailsBindingImpl extends CstudyActivityClassDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ali_player_view, 1);
        sViewsWithIds.put(R.id.cl_video, 2);
        sViewsWithIds.put(R.id.fl_top, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.iv_back_details, 5);
        sViewsWithIds.put(R.id.iv_collection, 6);
        sViewsWithIds.put(R.id.iv_download, 7);
        sViewsWithIds.put(R.id.iv_downloadtext, 8);
        sViewsWithIds.put(R.id.iv_intro_expand, 9);
        sViewsWithIds.put(R.id.iv_like, 10);
        sViewsWithIds.put(R.id.iv_more_details, 11);
        sViewsWithIds.put(R.id.iv_teacher_expand, 12);
        sViewsWithIds.put(R.id.ll_collection_num, 13);
        sViewsWithIds.put(R.id.ll_download, 14);
        sViewsWithIds.put(R.id.ll_layout1, 15);
        sViewsWithIds.put(R.id.ll_like_num, 16);
        sViewsWithIds.put(R.id.ll_name, 17);
        sViewsWithIds.put(R.id.ll_play_num, 18);
        sViewsWithIds.put(R.id.ll_start_test, 19);
        sViewsWithIds.put(R.id.ll_title, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
        sViewsWithIds.put(R.id.rl_title_details, 22);
        sViewsWithIds.put(R.id.rv_class_list, 23);
        sViewsWithIds.put(R.id.rv_top_info, 24);
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.status_bar_view, 26);
        sViewsWithIds.put(R.id.tv_bofangshu, 27);
        sViewsWithIds.put(R.id.tv_collection_num, 28);
        sViewsWithIds.put(R.id.tv_course_intro, 29);
        sViewsWithIds.put(R.id.tv_course_name, 30);
        sViewsWithIds.put(R.id.tv_learn_status, 31);
        sViewsWithIds.put(R.id.tv_like_num, 32);
        sViewsWithIds.put(R.id.tv_save, 33);
        sViewsWithIds.put(R.id.tv_subscribe, 34);
        sViewsWithIds.put(R.id.tv_subscribe_num, 35);
        sViewsWithIds.put(R.id.tv_user_info1, 36);
        sViewsWithIds.put(R.id.tv_userinfo2, 37);
        sViewsWithIds.put(R.id.tv_username, 38);
        sViewsWithIds.put(R.id.tvwhdwname, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CstudyActivityClassDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private CstudyActivityClassDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pf.aliyunplayer.AliYunPlayerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.ef.widget.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.landalin.cscecstudy.view.PercentCircleView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.ef.view.StatusPlaceholderView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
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
