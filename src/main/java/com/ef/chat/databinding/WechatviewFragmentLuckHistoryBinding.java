/*
 * Binds the luck history fragment layout to typed references for its avatar, money, unit, tips and
 * username views, its list and its refresh container. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each required child by id and hands them to the private constructor. The
 * resulting object only holds these references, so it reflects whatever view tree it was built
 * from and keeps no other state.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WechatviewFragmentLuckHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivAvatar;

    public final LinearLayout llBottom;

    public final LinearLayout llLayout1;

    public final RecyclerView recycleview;

    public final SmartRefreshLayout refreshLayout;

    public final TextView tvMoney;

    public final TextView tvTips;

    public final TextView tvUnit;

    public final TextView tvUsername;

    /**
     * Private, so the only way to get an instance is through bind, which makes sure every argument
     * was found and is non-null.
     */
    private WechatviewFragmentLuckHistoryBinding(LinearLayout $rootView, ImageView $ivAvatar,
            LinearLayout $llBottom, LinearLayout $llLayout1, RecyclerView $recycleview,
            SmartRefreshLayout $refreshLayout, TextView $tvMoney, TextView $tvTips,
            TextView $tvUnit, TextView $tvUsername) {
        rootView = $rootView;
        ivAvatar = $ivAvatar;
        llBottom = $llBottom;
        llLayout1 = $llLayout1;
        recycleview = $recycleview;
        refreshLayout = $refreshLayout;
        tvMoney = $tvMoney;
        tvTips = $tvTips;
        tvUnit = $tvUnit;
        tvUsername = $tvUsername;
    }

    /**
     * Returns the narrowed LinearLayout type rather than plain View, so callers need no cast. bind
     * casts the inflated root to LinearLayout, so a root of another type fails there with
     * ClassCastException.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is not attached, and per LayoutInflater its
     * layout_ attributes get no parent to produce layout params from.
     */
    public static WechatviewFragmentLuckHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WechatviewFragmentLuckHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, then adds the view itself;
        // parent still supplies the layout params. With attachToParent true and a null parent, the
        // addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.wechatview_fragment_luck_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the required children in a fixed order and stops at the first one that is absent. id
     * always holds the id of the lookup that failed, so the exception message names it. For
     * example, if tv_money is missing, the first five lookups succeed, id ends as R.id.tv_money,
     * and the message carries its resource name.
     */
    public static WechatviewFragmentLuckHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_layout1;
            LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout1 == null) {
                break missingId;
            }

            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new WechatviewFragmentLuckHistoryBinding((LinearLayout) rootView, ivAvatar,
                    llBottom, llLayout1, recycleview, refreshLayout, tvMoney, tvTips, tvUnit,
                    tvUsername);
        }
        // Reached only through a break, so id is never the id of a view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
