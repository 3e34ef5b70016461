/*
 * Binds the wechatview_activity_file_detail layout to typed final fields: a title bar, a status
 * area, a submit button, a NumberProgressBar and several image and text views. inflate builds the
 * tree and calls bind, which searches for ten required views in sequence. Success produces a
 * binding whose root is the inflated view cast to LinearLayout. The first lookup returning null
 * ends the search, and its ID is converted to a resource name for the NullPointerException
 * message.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.view.CommonTitleBar;
import com.ef.view.NumberProgressBar;

public final class WechatviewActivityFileDetailBinding implements ViewBinding {
    /**
     * Stored privately; getRoot is its only accessor.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFileSubmit;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final CommonTitleBar commTitleBar;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final ImageView ivFilePicture;

    @NonNull
    public final NumberProgressBar pbFileProgress;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileSizeTitle;

    @NonNull
    public final TextView tvFileTitle;

    @NonNull
    public final TextView tvStatus;

    /**
     * Only assigns fields; bind has already established that every argument is valid.
     */
    private WechatviewActivityFileDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnFileSubmit, @NonNull ConstraintLayout clStatus,
            @NonNull CommonTitleBar commTitleBar, @NonNull ImageView ivBtn,
            @NonNull ImageView ivFilePicture, @NonNull NumberProgressBar pbFileProgress,
            @NonNull TextView tvFileSize, @NonNull TextView tvFileSizeTitle,
            @NonNull TextView tvFileTitle, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnFileSubmit = btnFileSubmit;
        this.clStatus = clStatus;
        this.commTitleBar = commTitleBar;
        this.ivBtn = ivBtn;
        this.ivFilePicture = ivFilePicture;
        this.pbFileProgress = pbFileProgress;
        this.tvFileSize = tvFileSize;
        this.tvFileSizeTitle = tvFileSizeTitle;
        this.tvFileTitle = tvFileTitle;
        this.tvStatus = tvStatus;
    }

    /**
     * Covariant override returning LinearLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WechatviewActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatviewActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root that bind
        // expects, not the parent.
        View root = inflater.inflate(R.layout.wechatview_activity_file_detail, parent, false);
        // Requires a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatviewActivityFileDetailBinding bind(@NonNull View rootView) {
        // The first view not found breaks out of the block and its ID is reported.
        int id;
        // Example: btn_file_submit and cl_status are present but comm_title_bar is absent. id is
        // set to comm_title_bar's ID, the lookup yields null, and the break skips the remaining
        // seven lookups.
        missingId: {
            id = R.id.btn_file_submit;
            Button btnFileSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnFileSubmit == null) {
                break missingId;
            }

            id = R.id.cl_status;
            ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
            if (clStatus == null) {
                break missingId;
            }

            id = R.id.comm_title_bar;
            CommonTitleBar commTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (commTitleBar == null) {
                break missingId;
            }

            id = R.id.iv_btn;
            ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivBtn == null) {
                break missingId;
            }

            id = R.id.iv_file_picture;
            ImageView ivFilePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivFilePicture == null) {
                break missingId;
            }

            id = R.id.pb_file_progress;
            // The assignment checks the found view's class; if the pb_file_progress view is not a
            // NumberProgressBar, a ClassCastException is thrown rather than the missing-view
            // exception.
            NumberProgressBar pbFileProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbFileProgress == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_file_size_title;
            TextView tvFileSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSizeTitle == null) {
                break missingId;
            }

            id = R.id.tv_file_title;
            TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFileTitle == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Only reachable after all ten lookups succeeded; casting a non-LinearLayout root
            // fails here, after the searches.
            return new WechatviewActivityFileDetailBinding((LinearLayout) rootView, btnFileSubmit,
                    clStatus, commTitleBar, ivBtn, ivFilePicture, pbFileProgress, tvFileSize,
                    tvFileSizeTitle, tvFileTitle, tvStatus);
        }
        // id holds the last ID assigned, which is the one whose lookup failed. The message ends in
        // its entry name, such as id/comm_title_bar in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
