/*
 * Binds the set-money-code fragment layout, holding an image view for the code and a text view.
 * Both inflate methods funnel into bind, which finds the two children and builds the instance
 * through the private constructor.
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

public final class WechatviewFragmentSetmoneycodeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivCode;

    public final TextView tvText;

    private WechatviewFragmentSetmoneycodeBinding(LinearLayout $rootView, ImageView $ivCode,
            TextView $tvText) {
        rootView = $rootView;
        ivCode = $ivCode;
        tvText = $tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without a parent for layout params, since parent is null.
     */
    public static WechatviewFragmentSetmoneycodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is always false in the inflater call; the view is added manually afterwards. That
     * addView throws NullPointerException when attachToParent is true and parent is null.
     */
    public static WechatviewFragmentSetmoneycodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wechatview_fragment_setmoneycode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_code before tv_text. Whichever is missing first is named in the exception, since
     * id keeps the last id tried.
     */
    public static WechatviewFragmentSetmoneycodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_code;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new WechatviewFragmentSetmoneycodeBinding((LinearLayout) rootView, ivCode, tvText
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
