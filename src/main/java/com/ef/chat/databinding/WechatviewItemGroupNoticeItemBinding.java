/*
 * Binds a group notice list item whose root is a CommonSwipeMenuLayout, exposing accept and delete
 * buttons, an icon, a container, and name, info and leave-message text. Inflating and binding an
 * existing view both end in bind, which requires all seven children before it calls the private
 * constructor. Instances hold only view references, so calling bind on another root yields a
 * separate instance for that tree.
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

public final class WechatviewItemGroupNoticeItemBinding implements ViewBinding {
    private final CommonSwipeMenuLayout rootView;

    public final Button btAccept;

    public final Button btDelete;

    public final TextView info;

    public final ImageView ivIcon;

    public final LinearLayout llContainer;

    public final TextView tvLeaveMessage;

    public final TextView tvName;

    private WechatviewItemGroupNoticeItemBinding(CommonSwipeMenuLayout $rootView, Button $btAccept,
            Button $btDelete, TextView $info, ImageView $ivIcon, LinearLayout $llContainer,
            TextView $tvLeaveMessage, TextView $tvName) {
        rootView = $rootView;
        btAccept = $btAccept;
        btDelete = $btDelete;
        info = $info;
        ivIcon = $ivIcon;
        llContainer = $llContainer;
        tvLeaveMessage = $tvLeaveMessage;
        tvName = $tvName;
    }

    /**
     * Typed as CommonSwipeMenuLayout because bind casts the root to that class. A root of another
     * type fails in bind with ClassCastException before any instance exists.
     */
    @Override
    public CommonSwipeMenuLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the view stays detached, and the root's layout_ attributes are not
     * turned into layout params.
     */
    public static WechatviewItemGroupNoticeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; attaching is done with addView
     * afterwards. A true flag with a null parent throws NullPointerException.
     */
    public static WechatviewItemGroupNoticeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_group_notice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bt_accept, bt_delete, info, iv_icon, ll_container, tv_leave_message and tv_name in
     * that order. The first null breaks out of the labeled block with id still set to that lookup.
     * For example, a layout lacking only tv_leave_message passes five checks and then throws
     * naming tv_leave_message.
     */
    public static WechatviewItemGroupNoticeItemBinding bind(View rootView) {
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

            id = R.id.tv_leave_message;
            TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveMessage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new WechatviewItemGroupNoticeItemBinding((CommonSwipeMenuLayout) rootView, btAccept, btDelete, info, ivIcon, llContainer, tvLeaveMessage, tvName);
        }
        // getResourceName turns the stored int id back into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
