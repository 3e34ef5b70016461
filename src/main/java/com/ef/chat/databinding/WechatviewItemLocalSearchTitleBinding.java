/*
 * Binds the title row of local search results: an arrow image and a name text view under a
 * RelativeLayout root. inflate funnels into bind, and bind into the private constructor.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewItemLocalSearchTitleBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivArrow;

    public final TextView tvName;

    private WechatviewItemLocalSearchTitleBinding(RelativeLayout $rootView, ImageView $ivArrow,
            TextView $tvName) {
        rootView = $rootView;
        ivArrow = $ivArrow;
        tvName = $tvName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static WechatviewItemLocalSearchTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done manually after a detached inflation; passing true with a null parent
     * throws NullPointerException.
     */
    public static WechatviewItemLocalSearchTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_local_search_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_arrow, then tv_name. If both are missing, only iv_arrow is named, since the
     * block breaks at the first failure.
     */
    public static WechatviewItemLocalSearchTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new WechatviewItemLocalSearchTitleBinding((RelativeLayout) rootView, ivArrow,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
