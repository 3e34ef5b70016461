/*
 * Wraps a no-data layout whose LinearLayout root holds an image and a tip text; both are found by
 * id in bind and kept as final fields alongside the root. inflate always inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout {@code R.layout.task_view_nodata}.
 */
@SuppressWarnings("unused")
public final class TaskViewNodataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final LinearLayout llNodata;
    @NonNull
    public final TextView tvTip;

    /**
     * Private, so only bind constructs it, and only after every lookup has succeeded.
     */
    private TaskViewNodataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
            @NonNull LinearLayout llNodata, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.llNodata = llNodata;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskViewNodataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskViewNodataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.task_view_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskViewNodataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order and the first missing id wins, so with both views absent
            // the message names iv_no_data.
            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            // llNodata is the root itself, so getRoot and llNodata return the same view.
            LinearLayout llNodata = (LinearLayout) rootView;

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new TaskViewNodataBinding((LinearLayout) rootView, ivNoData, llNodata, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
