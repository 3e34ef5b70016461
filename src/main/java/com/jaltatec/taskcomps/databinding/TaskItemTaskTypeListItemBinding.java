/*
 * Binds the task_item_task_type_list_item layout, a LinearLayout root with three required text
 * views. The inflate overloads build the tree and delegate to bind. bind finds each id among the
 * root's descendants and either returns a binding whose fields are all non-null or throws with the
 * name of the first id it could not find.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemTaskTypeListItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView tvTaskNum;

    public final TextView tvTaskText;

    public final TextView tvTaskTypeName;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private TaskItemTaskTypeListItemBinding(LinearLayout rootView,
            TextView tvTaskNum,
            TextView tvTaskText,
            TextView tvTaskTypeName) {
        this.rootView = rootView;
        this.tvTaskNum = tvTaskNum;
        this.tvTaskText = tvTaskText;
        this.tvTaskTypeName = tvTaskTypeName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemTaskTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemTaskTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's own root. With a
        // non-null parent, its LayoutParams still come from parent. attachToParent true then adds
        // the view by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.task_item_task_type_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemTaskTypeListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the order tv_task_num, tv_task_text, tv_task_type_name. If the first
        // two exist and the last does not, id ends as R.id.tv_task_type_name and the exception
        // message names it.
        missingId: {
            id = R.id.tv_task_num;
            TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNum == null) {
                break missingId;
            }

            id = R.id.tv_task_text;
            TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskText == null) {
                break missingId;
            }

            id = R.id.tv_task_type_name;
            TextView tvTaskTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTypeName == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all three views are found, so a wrong root
            // type throws ClassCastException here rather than the missing-view exception.
            return new TaskItemTaskTypeListItemBinding((LinearLayout) rootView, tvTaskNum, tvTaskText, tvTaskTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
