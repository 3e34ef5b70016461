/*
 * Wraps a top search header layout whose root is a LinearLayout, exposing nine child views found
 * by id, plus the root, as final fields. Both inflate overloads end in bind, which resolves every
 * view in a fixed order before calling the private constructor, so a returned binding never holds
 * a null field. If any id is not found, bind stops at that view and throws a NullPointerException
 * naming it. The binding keeps no state beyond these view references.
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

import com.ef.common.contacts.ClearEditText;
import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;
import com.jaltatec.taskcomps.view.ScrollingDigitalAnimation;

/**
 * A view binding class for the layout {@code R.layout.task_view_main_topsearch}.
 */
@SuppressWarnings("unused")
public final class TaskViewMainTopsearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. llSearchLayout holds this same object, because bind uses the root for
     * both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText filterEdit;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout llSearchLayout;
    @NonNull
    public final TextView tvNickname;
    /**
     * bind assigns the lookup result to this type, so the view with id tv_number must be a
     * ScrollingDigitalAnimation or bind throws ClassCastException.
     */
    @NonNull
    public final ScrollingDigitalAnimation tvNumber;
    @NonNull
    public final TextView tvNumberPrefix;
    @NonNull
    public final TextView tvNumberSuffix;
    @NonNull
    public final TextView tvProject;

    private TaskViewMainTopsearchBinding(@NonNull LinearLayout rootView,
            @NonNull ClearEditText filterEdit, @NonNull RoundImageView ivAvatar,
            @NonNull ImageView ivTopBg, @NonNull LinearLayout ll1,
            @NonNull LinearLayout llSearchLayout, @NonNull TextView tvNickname,
            @NonNull ScrollingDigitalAnimation tvNumber, @NonNull TextView tvNumberPrefix,
            @NonNull TextView tvNumberSuffix, @NonNull TextView tvProject) {
        this.rootView = rootView;
        this.filterEdit = filterEdit;
        this.ivAvatar = ivAvatar;
        this.ivTopBg = ivTopBg;
        this.ll1 = ll1;
        this.llSearchLayout = llSearchLayout;
        this.tvNickname = tvNickname;
        this.tvNumber = tvNumber;
        this.tvNumberPrefix = tvNumberPrefix;
        this.tvNumberSuffix = tvNumberSuffix;
        this.tvProject = tvProject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskViewMainTopsearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached, and the XML root's layout attributes have
        // no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskViewMainTopsearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so this call returns the root itself rather than the parent.
        // parent only supplies layout params here; the addView below does the attaching when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.task_view_main_topsearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskViewMainTopsearchBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it still names the missing view for the
        // message below.
        int id;
        missingId: {
            id = R.id.filter_edit;
            ClearEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
            if (filterEdit == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            // Not looked up: the root is the search layout. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout llSearchLayout = (LinearLayout) rootView;

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_number;
            ScrollingDigitalAnimation tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_number_prefix;
            TextView tvNumberPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberPrefix == null) {
                break missingId;
            }

            id = R.id.tv_number_suffix;
            TextView tvNumberSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberSuffix == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = ViewBindings.findChildViewById(rootView, id);
            if (tvProject == null) {
                break missingId;
            }

            return new TaskViewMainTopsearchBinding((LinearLayout) rootView, filterEdit, ivAvatar,
                    ivTopBg, ll1, llSearchLayout, tvNickname, tvNumber, tvNumberPrefix,
                    tvNumberSuffix, tvProject);
        }
        // Reached only by a break out of the labelled block. getResourceName gives the full
        // package:type/entry name of the id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
