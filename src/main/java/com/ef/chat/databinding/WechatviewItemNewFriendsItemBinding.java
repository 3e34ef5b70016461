/*
 * Binds a new friends list item under a CommonSwipeMenuLayout root, exposing accept and delete
 * buttons, an icon, a container, and name, info and ago text views. Either inflate method, or a
 * direct call to bind, leads to bind, which needs all seven children before it calls the private
 * constructor. The instance keeps only these references.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonSwipeMenuLayout;

public final class WechatviewItemNewFriendsItemBinding implements ViewBinding {
    private final CommonSwipeMenuLayout rootView;

    public final Button btAccept;

    public final Button btDelete;

    public final TextView info;

    public final ImageView ivIcon;

    public final LinearLayout llContainer;

    public final TextView tvAgo;

    public final TextView tvName;

    private WechatviewItemNewFriendsItemBinding(CommonSwipeMenuLayout $rootView, Button $btAccept,
            Button $btDelete, TextView $info, ImageView $ivIcon, LinearLayout $llContainer,
            TextView $tvAgo, TextView $tvName) {
        rootView = $rootView;
        btAccept = $btAccept;
        btDelete = $btDelete;
        info = $info;
        ivIcon = $ivIcon;
        llContainer = $llContainer;
        tvAgo = $tvAgo;
        tvName = $tvName;
    }

    /**
     * Typed as CommonSwipeMenuLayout because bind casts the root to it; a different root class
     * throws ClassCastException in bind.
     */
    @Override
    public CommonSwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and false: the root stays detached, and its layout_ attributes produce no layout
     * params.
     */
    public static WechatviewItemNewFriendsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching happens through addView after inflation, never inside the inflater; a true flag
     * with a null parent throws NullPointerException.
     */
    public static WechatviewItemNewFriendsItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_new_friends_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bt_accept, bt_delete, info, iv_icon, ll_container, tv_ago and tv_name in that order.
     * If tv_ago is absent, five lookups succeed and the sixth returns null. The block is then left
     * with id equal to R.id.tv_ago, and tv_name is never looked up.
     */
    public static WechatviewItemNewFriendsItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bt_accept;
            Button btAccept = ViewBindings.findChildViewById(rootView, id);
            if (btAccept == null) {
                break missingId;
            }

            id = R.id.bt_delete;
            Button btDelete = ViewBindings.findChildViewById(rootView, id);
            if (btDelete == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.tv_ago;
            TextView tvAgo = ViewBindings.findChildViewById(rootView, id);
            if (tvAgo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new WechatviewItemNewFriendsItemBinding((CommonSwipeMenuLayout) rootView, btAccept, btDelete, info, ivIcon, llContainer, tvAgo, tvName);
        }
        // getResourceName converts the failed int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
