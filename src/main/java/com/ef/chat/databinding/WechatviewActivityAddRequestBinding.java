/*
 * Binds the wechatview_activity_add_request layout to typed fields, including two buttons, an
 * avatar, layouts and four text views. inflate produces the tree and passes its root to bind,
 * which finds ten required views in order and then builds the binding with the root cast to
 * LinearLayout. If any one view is absent, bind names the first missing ID in a
 * NullPointerException instead of returning.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class WechatviewActivityAddRequestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button butAgree;

    @NonNull
    public final Button butCancel;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Here iv_avatar is a RoundImageView. The same ID name carries another view class in other
     * layouts, and the class checked is the one declared in this file.
     */
    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final LinearLayout llDoubleLayout;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvFriendId;

    @NonNull
    public final TextView tvFriendName;

    @NonNull
    public final TextView tvLeaveMessage;

    /**
     * Only bind calls this, after every lookup succeeded, so none of these arguments is null.
     */
    private WechatviewActivityAddRequestBinding(@NonNull LinearLayout rootView,
            @NonNull Button butAgree, @NonNull Button butCancel, @NonNull ImageView ivArrow,
            @NonNull RoundImageView ivAvatar, @NonNull LinearLayout llDoubleLayout,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvBottom,
            @NonNull TextView tvFriendId, @NonNull TextView tvFriendName,
            @NonNull TextView tvLeaveMessage) {
        this.rootView = rootView;
        this.butAgree = butAgree;
        this.butCancel = butCancel;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.llDoubleLayout = llDoubleLayout;
        this.rlTop = rlTop;
        this.tvBottom = tvBottom;
        this.tvFriendId = tvFriendId;
        this.tvFriendName = tvFriendName;
        this.tvLeaveMessage = tvLeaveMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatviewActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatviewActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds the root's layout parameters for that
        // parent without adding it, and keeps the return value as the layout's own root.
        View root = inflater.inflate(R.layout.wechatview_activity_add_request, parent, false);
        // Attachment happens by hand after inflation; calling with attachToParent true and a null
        // parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatviewActivityAddRequestBinding bind(@NonNull View rootView) {
        // The first view not found breaks out of the block and its ID is reported.
        int id;
        // The reported ID depends on the lookup order. If but_cancel and tv_bottom are both
        // absent, but_agree is found, the but_cancel lookup returns null and breaks, and tv_bottom
        // is never checked.
        missingId: {
            id = R.id.but_agree;
            Button butAgree = ViewBindings.findChildViewById(rootView, id);
            if (butAgree == null) {
                break missingId;
            }

            id = R.id.but_cancel;
            Button butCancel = ViewBindings.findChildViewById(rootView, id);
            if (butCancel == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The variable's type decides the expected class; a view with this ID of another class
            // throws ClassCastException rather than breaking out.
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_double_layout;
            LinearLayout llDoubleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDoubleLayout == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_friend_id;
            TextView tvFriendId = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendId == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_leave_message;
            TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveMessage == null) {
                break missingId;
            }

            // Reached only if all ten lookups succeeded; the root cast to LinearLayout fails with
            // ClassCastException for any other root type.
            return new WechatviewActivityAddRequestBinding((LinearLayout) rootView, butAgree,
                    butCancel, ivArrow, ivAvatar, llDoubleLayout, rlTop, tvBottom, tvFriendId,
                    tvFriendName, tvLeaveMessage);
        }
        // Here id still holds the ID whose lookup failed, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
