/*
 * Wraps a task-perform dialog layout with a FrameLayout root holding two check boxes, a text
 * input, a LinearLayout container and five text views, all found by id. inflate never attaches
 * during inflation, optionally calls addView on parent, then calls bind. bind resolves the nine
 * views in a fixed order and passes them to the private constructor. A missing id stops bind at
 * that view with a NullPointerException naming it, so a returned binding has every field set.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatec.taskcomps.R;

/**
 * A view binding class for the layout {@code R.layout.view_dialog_task_perform}.
 */
@SuppressWarnings("unused")
public final class ViewDialogTaskPerformBinding implements ViewBinding {
    /**
     * The root is not looked up by id; bind casts the given view to FrameLayout, so any other root
     * type throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * buhegui and hegui are separate CheckBox fields, and nothing in this binding links their
     * checked states.
     */
    @NonNull
    public final CheckBox buhegui;
    @NonNull
    public final EditText etYj;
    @NonNull
    public final CheckBox hegui;
    /**
     * Unlike the container fields of the other view bindings, lvHegui is a child found by id, not
     * the root.
     */
    @NonNull
    public final LinearLayout lvHegui;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvQuhui;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTuihui;

    private ViewDialogTaskPerformBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox buhegui, @NonNull EditText etYj, @NonNull CheckBox hegui,
            @NonNull LinearLayout lvHegui, @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
            @NonNull TextView tvQuhui, @NonNull TextView tvTitle, @NonNull TextView tvTuihui) {
        this.rootView = rootView;
        this.buhegui = buhegui;
        this.etYj = etYj;
        this.hegui = hegui;
        this.lvHegui = lvHegui;
        this.tvCancle = tvCancle;
        this.tvConfirm = tvConfirm;
        this.tvQuhui = tvQuhui;
        this.tvTitle = tvTitle;
        this.tvTuihui = tvTuihui;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogTaskPerformBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogTaskPerformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching afterwards makes inflate return the root, which bind
        // needs. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_dialog_task_perform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogTaskPerformBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path below knows which view was missing.
        int id;
        missingId: {
            id = R.id.buhegui;
            CheckBox buhegui = ViewBindings.findChildViewById(rootView, id);
            if (buhegui == null) {
                break missingId;
            }

            id = R.id.et_yj;
            EditText etYj = ViewBindings.findChildViewById(rootView, id);
            if (etYj == null) {
                break missingId;
            }

            id = R.id.hegui;
            CheckBox hegui = ViewBindings.findChildViewById(rootView, id);
            if (hegui == null) {
                break missingId;
            }

            id = R.id.lv_hegui;
            LinearLayout lvHegui = ViewBindings.findChildViewById(rootView, id);
            if (lvHegui == null) {
                break missingId;
            }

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

            id = R.id.tv_quhui;
            TextView tvQuhui = ViewBindings.findChildViewById(rootView, id);
            if (tvQuhui == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_tuihui;
            TextView tvTuihui = ViewBindings.findChildViewById(rootView, id);
            if (tvTuihui == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The argument order must follow the
            // constructor's parameter order.
            return new ViewDialogTaskPerformBinding((FrameLayout) rootView, buhegui, etYj, hegui,
                    lvHegui, tvCancle, tvConfirm, tvQuhui, tvTitle, tvTuihui);
        }
        // The id is converted to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
