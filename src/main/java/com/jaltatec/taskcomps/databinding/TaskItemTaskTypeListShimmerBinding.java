/*
 * Binds the task_item_task_type_list_shimmer layout, a LinearLayout root with two required
 * children found under iv_icon and tv_title. inflate builds the tree and calls bind, which throws
 * with the name of the first id it cannot find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemTaskTypeListShimmerBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under iv_icon, and callers need their
     * own cast to use a subclass's methods.
     */
    public final View ivIcon;

    /**
     * Also a plain View, so any view class with the tv_title id passes bind.
     */
    public final View tvTitle;

    private TaskItemTaskTypeListShimmerBinding(LinearLayout rootView,
            View ivIcon,
            View tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemTaskTypeListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemTaskTypeListShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.task_item_task_type_list_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemTaskTypeListShimmerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // iv_icon is checked before tv_title, so if both are absent the message names only
        // iv_icon.
        missingId: {
            id = R.id.iv_icon;
            View ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            View tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new TaskItemTaskTypeListShimmerBinding((LinearLayout) rootView, ivIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
