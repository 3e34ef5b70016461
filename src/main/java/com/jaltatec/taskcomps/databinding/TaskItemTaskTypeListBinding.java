/*
 * Binds the task_item_task_type_list layout, whose root must be a FrameLayout, by looking up its
 * required child views once and exposing them as final fields. inflate creates the tree without
 * attaching it during inflation and then calls bind. bind checks the ids in field order and throws
 * with the name of the first id it cannot find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundAngleImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemTaskTypeListBinding implements ViewBinding {

    /**
     * Returned by getRoot. Unlike the children, it is not looked up; it is only cast from the view
     * given to bind.
     */
    private final FrameLayout rootView;

    /**
     * Must be the library's RoundAngleImageView class or a subclass, or the typed lookup in bind
     * throws ClassCastException.
     */
    public final RoundAngleImageView ivIcon;

    public final ImageView rightArrow;

    public final RelativeLayout rlTaskItem;

    public final TextView tvCountRight;

    public final TextView tvMsg;

    public final TextView tvTitle;

    private TaskItemTaskTypeListBinding(FrameLayout rootView,
            RoundAngleImageView ivIcon,
            ImageView rightArrow,
            RelativeLayout rlTaskItem,
            TextView tvCountRight,
            TextView tvMsg,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rightArrow = rightArrow;
        this.rlTaskItem = rlTaskItem;
        this.tvCountRight = tvCountRight;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemTaskTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemTaskTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root, which bind needs. parent, when
        // non-null, only supplies LayoutParams, and attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.task_item_task_type_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemTaskTypeListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so on break it holds the first absent id, for
        // example R.id.tv_msg when the icon, arrow, item layout and count views exist but tv_msg
        // does not.
        missingId: {
            id = R.id.iv_icon;
            RoundAngleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.rl_taskItem;
            RelativeLayout rlTaskItem = ViewBindings.findChildViewById(rootView, id);
            if (rlTaskItem == null) {
                break missingId;
            }

            id = R.id.tv_count_right;
            TextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRight == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all lookups succeed, so a wrong root type shows up
            // as a ClassCastException only when no id is missing.
            return new TaskItemTaskTypeListBinding((FrameLayout) rootView, ivIcon, rightArrow, rlTaskItem,
                    tvCountRight, tvMsg, tvTitle);
        }
        // getResourceName gives the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
