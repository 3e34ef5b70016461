/*
 * Wraps a confirm dialog layout with a FrameLayout root and four text views (title, content,
 * cancel, confirm) found by id. inflate builds the tree without attaching, adds it to parent if
 * asked, and hands it to bind. bind looks up all four views in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout {@code R.layout.view_dialog_task_confirm}.
 */
@SuppressWarnings("unused")
public final class ViewDialogTaskConfirmBinding implements ViewBinding {
    /**
     * Cast from the given view in bind, so the layout's root must be a FrameLayout; otherwise bind
     * throws ClassCastException after all lookups pass.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    private ViewDialogTaskConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancle,
            @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogTaskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, which the caller must add to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogTaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dialog_task_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogTaskConfirmBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so a break leaves it pointing at the missing
        // view.
        int id;
        missingId: {
            id = R.id.tv_cancle;
            TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null views.
            return new ViewDialogTaskConfirmBinding((FrameLayout) rootView, tvCancle, tvConfirm,
                    tvContent, tvTitle);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
