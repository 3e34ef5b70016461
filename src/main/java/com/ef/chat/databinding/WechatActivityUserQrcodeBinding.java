/*
 * Binds the wechat_activity_user_qrcode layout to typed view fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up ten required views in a fixed
 * order and hands them, with the root cast to LinearLayout, to the private constructor. An
 * instance exists only when every lookup succeeded; the first missing view ends bind with a
 * NullPointerException naming its resource. All fields are final, so one binding always refers to
 * one view tree.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.view.SquareRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class WechatActivityUserQrcodeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind fixes its type by casting the inflated root to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final CommonTitleBar commonTitleBar;

    @NonNull
    public final QMUIRadiusImageView ivAvatar;

    @NonNull
    public final ImageView ivErweima;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final SquareRelativeLayout rlErweima;

    @NonNull
    public final TextView tvFxid;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only path to an instance; it stores the references as given and
     * relies on bind having rejected nulls.
     */
    private WechatActivityUserQrcodeBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull CommonTitleBar commonTitleBar,
            @NonNull QMUIRadiusImageView ivAvatar, @NonNull ImageView ivErweima,
            @NonNull ImageView ivSex, @NonNull LinearLayout llName,
            @NonNull SquareRelativeLayout rlErweima, @NonNull TextView tvFxid,
            @NonNull TextView tvName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.commonTitleBar = commonTitleBar;
        this.ivAvatar = ivAvatar;
        this.ivErweima = ivErweima;
        this.ivSex = ivSex;
        this.llName = llName;
        this.rlErweima = rlErweima;
        this.tvFxid = tvFxid;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatActivityUserQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container to derive the root's layout parameters from, and nothing
        // gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatActivityUserQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it. Attachment
        // stays false because with true the inflater would return the parent, and bind would then
        // search from the wrong view.
        View root = inflater.inflate(R.layout.wechat_activity_user_qrcode, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatActivityUserQrcodeBinding bind(@NonNull View rootView) {
        // The first view not found breaks out of the block and its ID is reported.
        int id;
        missingId: {
            id = R.id.cl_container;
            // The lookup type is inferred from the variable, so a view with this ID but another
            // class fails with ClassCastException instead of taking the break.
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.commonTitleBar;
            CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_erweima;
            ImageView ivErweima = ViewBindings.findChildViewById(rootView, id);
            if (ivErweima == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.rl_erweima;
            SquareRelativeLayout rlErweima = ViewBindings.findChildViewById(rootView, id);
            if (rlErweima == null) {
                break missingId;
            }

            id = R.id.tv_fxid;
            TextView tvFxid = ViewBindings.findChildViewById(rootView, id);
            if (tvFxid == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded; the LinearLayout cast runs last, so a
            // root of another type is noticed only once every child was found.
            return new WechatActivityUserQrcodeBinding((LinearLayout) rootView, clContainer,
                    commonTitleBar, ivAvatar, ivErweima, ivSex, llName, rlErweima, tvFxid, tvName,
                    tvTip);
        }
        // Converts the numeric ID back to its resource name, so a missing iv_avatar yields a
        // message ending in id/iv_avatar. Java keeps labels apart from variables, which lets this
        // local share the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
