/*
 * Binds the wechatview_activity_add_friend_verify layout to typed fields: two text inputs, an
 * avatar image, four generic line views, two relative layouts and five text views. inflate creates
 * the tree and delegates to bind. bind looks up all fourteen views in a fixed sequence, and only
 * when each is found does it cast the root to LinearLayout and call the private constructor. A
 * single absent view stops the sequence and surfaces as a NullPointerException carrying that
 * view's resource name, so no partly filled binding is ever returned.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundImageView;

public final class WechatviewActivityAddFriendVerifyBinding implements ViewBinding {
    /**
     * Not public like the view fields; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etAddfriend;

    @NonNull
    public final EditText etAddgroup;

    @NonNull
    public final RoundImageView ivAvatar;

    /**
     * Typed as plain View, so whatever class the layout uses for line1 through line4 is accepted.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final RelativeLayout rlAddUserLayout;

    @NonNull
    public final RelativeLayout rlGroupLayout;

    @NonNull
    public final TextView tvFriendId;

    @NonNull
    public final TextView tvFriendLeaveMessage;

    @NonNull
    public final TextView tvFriendName;

    @NonNull
    public final TextView tvFriendText;

    @NonNull
    public final TextView tvGroupLeaveMessage;

    /**
     * All fourteen views plus the root arrive already checked by bind; the constructor only stores
     * them.
     */
    private WechatviewActivityAddFriendVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etAddfriend, @NonNull EditText etAddgroup,
            @NonNull RoundImageView ivAvatar, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull RelativeLayout rlAddUserLayout,
            @NonNull RelativeLayout rlGroupLayout, @NonNull TextView tvFriendId,
            @NonNull TextView tvFriendLeaveMessage, @NonNull TextView tvFriendName,
            @NonNull TextView tvFriendText, @NonNull TextView tvGroupLeaveMessage) {
        this.rootView = rootView;
        this.etAddfriend = etAddfriend;
        this.etAddgroup = etAddgroup;
        this.ivAvatar = ivAvatar;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.rlAddUserLayout = rlAddUserLayout;
        this.rlGroupLayout = rlGroupLayout;
        this.tvFriendId = tvFriendId;
        this.tvFriendLeaveMessage = tvFriendLeaveMessage;
        this.tvFriendName = tvFriendName;
        this.tvFriendText = tvFriendText;
        this.tvGroupLeaveMessage = tvGroupLeaveMessage;
    }

    /**
     * Returns LinearLayout rather than View, a covariant override of the ViewBinding method, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatviewActivityAddFriendVerifyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatviewActivityAddFriendVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent when
        // attaching, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.wechatview_activity_add_friend_verify, parent, false);
        // Adding after inflation keeps the return value pointing at the new root; this branch
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatviewActivityAddFriendVerifyBinding bind(@NonNull View rootView) {
        // The first view not found breaks out of the block and its ID is reported.
        int id;
        // Each step writes id before its lookup, so after a break id names the view that was just
        // searched for.
        missingId: {
            id = R.id.et_addfriend;
            EditText etAddfriend = ViewBindings.findChildViewById(rootView, id);
            if (etAddfriend == null) {
                break missingId;
            }

            id = R.id.et_addgroup;
            EditText etAddgroup = ViewBindings.findChildViewById(rootView, id);
            if (etAddgroup == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // Because the target type is View, this lookup and the next three can fail only by
            // absence, never by a ClassCastException on the assignment.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.rl_add_user_layout;
            RelativeLayout rlAddUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlAddUserLayout == null) {
                break missingId;
            }

            id = R.id.rl_group_layout;
            RelativeLayout rlGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlGroupLayout == null) {
                break missingId;
            }

            id = R.id.tv_friend_id;
            TextView tvFriendId = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendId == null) {
                break missingId;
            }

            id = R.id.tv_friend_leave_message;
            TextView tvFriendLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendLeaveMessage == null) {
                break missingId;
            }

            id = R.id.tv_friend_name;
            TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendName == null) {
                break missingId;
            }

            id = R.id.tv_friend_text;
            TextView tvFriendText = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendText == null) {
                break missingId;
            }

            id = R.id.tv_group_leave_message;
            TextView tvGroupLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupLeaveMessage == null) {
                break missingId;
            }

            // Runs only when none of the fourteen checks broke out; a root that is not a
            // LinearLayout fails at this cast after all lookups.
            return new WechatviewActivityAddFriendVerifyBinding((LinearLayout) rootView, etAddfriend,
                    etAddgroup, ivAvatar, line1, line2, line3, line4, rlAddUserLayout,
                    rlGroupLayout, tvFriendId, tvFriendLeaveMessage, tvFriendName, tvFriendText,
                    tvGroupLeaveMessage);
        }
        // getResourceName gives the full package:type/entry form. For example, if et_addfriend and
        // et_addgroup exist but iv_avatar does not, id still holds the iv_avatar ID and the
        // message ends with id/iv_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
