/*
 * Binds the userinfo_merge layout: a RelativeLayout root holding an ImageView, two TextViews and
 * one plain divider View. Callers inflate it through inflate, which may attach it to a parent
 * before calling bind, or call bind on a root that is already inflated. bind looks up the four
 * children in a fixed order and builds the binding only when all are present; otherwise it throws
 * an exception naming the first missing id.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;

/**
 * A view binding for the userinfo_merge layout.
 */

public final class UserinfoMergeBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout. bind casts to it only after all four child lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCopyAddress;
    @NonNull
    public final TextView mergeKey;
    @NonNull
    public final TextView mergeValue;
    @NonNull
    public final View userinfoBottomDivider;

    private UserinfoMergeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopyAddress,
            @NonNull TextView mergeKey, @NonNull TextView mergeValue,
            @NonNull View userinfoBottomDivider) {
        this.rootView = rootView;
        this.ivCopyAddress = ivCopyAddress;
        this.mergeKey = mergeKey;
        this.mergeValue = mergeValue;
        this.userinfoBottomDivider = userinfoBottomDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserinfoMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. It goes to the inflater only so layout
     * params are built for it, and attaching happens afterwards.
     */
    @NonNull
    public static UserinfoMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.userinfo_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserinfoMergeBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // break missingId leaves this block on the first missing child, skipping construction and
        // landing on the exception below.
        missingId: {
            id = R.id.iv_copy_address;
            ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyAddress == null) {
                break missingId;
            }

            id = R.id.merge_key;
            TextView mergeKey = ViewBindings.findChildViewById(rootView, id);
            if (mergeKey == null) {
                break missingId;
            }

            id = R.id.merge_value;
            TextView mergeValue = ViewBindings.findChildViewById(rootView, id);
            if (mergeValue == null) {
                break missingId;
            }

            // Typed as plain View, so any view class under R.id.userinfo_bottom_divider is
            // accepted.
            id = R.id.userinfo_bottom_divider;
            View userinfoBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (userinfoBottomDivider == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout here, after the lookups, so a wrong root type
            // throws ClassCastException rather than the missing-view exception.
            return new UserinfoMergeBinding((RelativeLayout) rootView, ivCopyAddress, mergeKey,
                    mergeValue, userinfoBottomDivider);
        }
        // Example: a root lacking merge_value passes iv_copy_address and merge_key, stops with id
        // holding R.id.merge_value, and the message ends with id/merge_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
