/*
 * Binds the task_item_viewpager layout, a ConstraintLayout root holding one required RecyclerView
 * under rv_item_content. inflate builds the tree without attaching it during inflation, optionally
 * adds it to parent, and calls bind. bind either returns the binding or throws with the name of
 * the missing id.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

public final class TaskItemViewpagerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * The only child view bind requires. A view with this id that is not a RecyclerView makes the
     * lookup throw ClassCastException.
     */
    public final RecyclerView rvItemContent;

    private TaskItemViewpagerBinding(ConstraintLayout rootView,
            RecyclerView rvItemContent) {
        this.rootView = rootView;
        this.rvItemContent = rvItemContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the ConstraintLayout root passed to
        // bind; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.task_item_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskItemViewpagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_item_content;
            RecyclerView rvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (rvItemContent == null) {
                break missingId;
            }

            return new TaskItemViewpagerBinding((ConstraintLayout) rootView, rvItemContent);
        }
        // With only one lookup, id here is always R.id.rv_item_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
