/*
 * Binds the red obtain history item layout: a LinearLayout root with two images, a best layout,
 * and money, name and time text views. Both inflate methods end in bind, which resolves six
 * children by id and takes the seventh reference, llContainer, from the root itself before calling
 * the private constructor. Since llContainer and the root are the same object, changes made
 * through either one affect the same view.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

public final class WechatviewItemRedObtainHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivBest;

    public final ImageView ivIcon;

    public final LinearLayout llBestLayout;

    public final LinearLayout llContainer;

    public final TextView tvMoney;

    public final TextView tvName;

    public final TextView tvTime;

    private WechatviewItemRedObtainHistoryBinding(LinearLayout $rootView, ImageView $ivBest,
            ImageView $ivIcon, LinearLayout $llBestLayout, LinearLayout $llContainer,
            TextView $tvMoney, TextView $tvName, TextView $tvTime) {
        rootView = $rootView;
        ivBest = $ivBest;
        ivIcon = $ivIcon;
        llBestLayout = $llBestLayout;
        llContainer = $llContainer;
        tvMoney = $tvMoney;
        tvName = $tvName;
        tvTime = $tvTime;
    }

    /**
     * Returns the same object that bind stores in llContainer.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attach, so no parent layout params are applied to the root.
     */
    public static WechatviewItemRedObtainHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then calls addView manually when requested; passing true with a null
     * parent throws NullPointerException.
     */
    public static WechatviewItemRedObtainHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_item_red_obtain_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six id lookups can fail; llContainer cannot, because it is taken from rootView. That cast
     * throws ClassCastException when the root is not a LinearLayout, before tv_money is checked.
     */
    public static WechatviewItemRedObtainHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_best;
            ImageView ivBest = ViewBindings.findChildViewById(rootView, id);
            if (ivBest == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_best_layout;
            LinearLayout llBestLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBestLayout == null) {
                break missingId;
            }

            // The root layout itself serves as the container
            LinearLayout llContainer = (LinearLayout) rootView;

            // No lookup happens for llContainer, so id moves straight from ll_best_layout to
            // tv_money.
            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new WechatviewItemRedObtainHistoryBinding((LinearLayout) rootView, ivBest,
                    ivIcon, llBestLayout, llContainer, tvMoney, tvName, tvTime);
        }
        // A failure reports the first missing id among the six, for example R.id.tv_time when only
        // the time text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
