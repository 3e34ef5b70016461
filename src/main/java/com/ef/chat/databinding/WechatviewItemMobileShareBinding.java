/*
 * Binds a mobile share list item: a FrameLayout root holding an arrow image, a round avatar, a
 * menu container, and title and recent text views. Inflate and bind form one path: the layout is
 * inflated, optionally added to a parent, and then bind resolves all five children and calls the
 * private constructor. The instance stores only these references and keeps no other state.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class WechatviewItemMobileShareBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView ivArrow;

    public final RoundImageView ivAvatar;

    public final LinearLayout llMenu;

    public final TextView tvRecent;

    public final TextView tvTitle;

    private WechatviewItemMobileShareBinding(FrameLayout $rootView, ImageView $ivArrow,
            RoundImageView $ivAvatar, LinearLayout $llMenu, TextView $tvRecent, TextView $tvTitle) {
        rootView = $rootView;
        ivArrow = $ivArrow;
        ivAvatar = $ivAvatar;
        llMenu = $llMenu;
        tvRecent = $tvRecent;
        tvTitle = $tvTitle;
    }

    /**
     * Narrowed to FrameLayout because bind casts the root to that type.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a parent.
     */
    public static WechatviewItemMobileShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView is called afterwards when requested, and it throws
     * NullPointerException if parent is null.
     */
    public static WechatviewItemMobileShareBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_mobile_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs five lookups in order: iv_arrow, iv_avatar, ll_menu, tv_recent, tv_title. The first
     * missing one is reported and no instance is built. iv_avatar must be a RoundImageView, or the
     * assignment throws ClassCastException.
     */
    public static WechatviewItemMobileShareBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_menu;
            LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new WechatviewItemMobileShareBinding((FrameLayout) rootView, ivArrow, ivAvatar,
                    llMenu, tvRecent, tvTitle);
        }
        // Reached only by a break, with id set to the failed lookup, for example R.id.ll_menu if
        // the menu container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
