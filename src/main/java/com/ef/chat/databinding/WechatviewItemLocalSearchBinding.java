/*
 * Binds a local search result row: a rounded avatar image plus name and nickname text views under
 * a RelativeLayout root. Both inflate methods end in bind, which finds the three children in order
 * and builds the instance through the private constructor; no other state is kept.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.widget.RoundAngleImageView;

public final class WechatviewItemLocalSearchBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RoundAngleImageView ivAvatar;

    public final TextView tvName;

    public final TextView tvNickName;

    private WechatviewItemLocalSearchBinding(RelativeLayout $rootView, RoundAngleImageView $ivAvatar,
            TextView $tvName, TextView $tvNickName) {
        rootView = $rootView;
        ivAvatar = $ivAvatar;
        tvName = $tvName;
        tvNickName = $tvNickName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach, so the root gets no parent to derive layout params from.
     */
    public static WechatviewItemLocalSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the view to parent only if asked. A true flag with a null
     * parent throws NullPointerException at addView.
     */
    public static WechatviewItemLocalSearchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_local_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The avatar lookup is assigned to a RoundAngleImageView, so an iv_avatar of another class
     * fails with ClassCastException rather than with the missing-view exception.
     */
    public static WechatviewItemLocalSearchBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            RoundAngleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            return new WechatviewItemLocalSearchBinding((RelativeLayout) rootView, ivAvatar,
                    tvName, tvNickName);
        }
        // id holds the lookup that failed, for example R.id.tv_nick_name if only that child is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
