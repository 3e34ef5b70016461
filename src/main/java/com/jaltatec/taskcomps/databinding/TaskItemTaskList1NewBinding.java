/*
 * Wraps one inflated task_item_task_list1_new layout, whose root must be a LinearLayout, and keeps
 * a direct reference to each required child view so callers can reach them without repeated
 * lookups. Both inflate methods build the view tree and hand its root to bind. bind looks up every
 * id in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name; otherwise it passes all the views to the private constructor. Every field is final and set
 * once, so a binding stays tied to the one tree it was built from.
 */
package com.jaltatec.taskcomps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.widget.RoundImageView;
import com.jaltatec.taskcomps.R;

public final class TaskItemTaskList1NewBinding implements ViewBinding {

    /**
     * Backs getRoot. bind stores the same LinearLayout here and in the public rootView field, so
     * the two always refer to one object.
     */
    private final LinearLayout rootView_;

    public final CheckBox cbBox;

    public final EditText etYj;

    public final ImageView ivIconLc;

    public final ImageView ivStatusIcon;

    /**
     * Declared with the library's own image view class, so the view found under iv_tx must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    public final RoundImageView ivTx;

    public final LinearLayout llAffix;

    public final LinearLayout llLayout1;

    public final LinearLayout llName;

    public final LinearLayout llRetake;

    public final LinearLayout llShowMore;

    public final LinearLayout llTaskBaseInfo;

    public final LinearLayout llToDetails;

    public final LinearLayout llYx;

    public final RecyclerView lvTop;

    public final ImageView rightArrow;

    public final LinearLayout rlItem;

    public final LinearLayout rlLc;

    public final LinearLayout rlPending;

    /**
     * The layout root itself, not a looked-up child: bind passes the cast root for both this field
     * and rootView_, so no findChildViewById call checks it.
     */
    public final LinearLayout rootView;

    public final RecyclerView rvAffix;

    public final RecyclerView rvHistory;

    /**
     * Typed as RelativeLayout, unlike the RecyclerView fields, so the view under rv_top_info must
     * be a RelativeLayout for bind to succeed.
     */
    public final RelativeLayout rvTopInfo;

    public final RecyclerView rvYx;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tvAffix;

    public final TextView tvConfirm;

    public final TextView tvName;

    public final TextView tvQuhui;

    public final TextView tvShowMore;

    public final TextView tvStatus;

    public final TextView tvToAffixList;

    public final TextView tvToDetails;

    public final TextView tvToImageList;

    public final TextView tvTuihui;

    public final TextView tvYwbm;

    public final TextView tvYx;

    public final TextView tvZzjg;

    /**
     * Typed as plain View, so a view of any class under view_line_divider satisfies bind.
     */
    public final View viewLineDivider;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores references and does no checks of its own.
     */
    private TaskItemTaskList1NewBinding(LinearLayout rootView_,
            CheckBox cbBox,
            EditText etYj,
            ImageView ivIconLc,
            ImageView ivStatusIcon,
            RoundImageView ivTx,
            LinearLayout llAffix,
            LinearLayout llLayout1,
            LinearLayout llName,
            LinearLayout llRetake,
            LinearLayout llShowMore,
            LinearLayout llTaskBaseInfo,
            LinearLayout llToDetails,
            LinearLayout llYx,
            RecyclerView lvTop,
            ImageView rightArrow,
            LinearLayout rlItem,
            LinearLayout rlLc,
            LinearLayout rlPending,
            LinearLayout rootView,
            RecyclerView rvAffix,
            RecyclerView rvHistory,
            RelativeLayout rvTopInfo,
            RecyclerView rvYx,
            TextView tv1,
            TextView tv2,
            TextView tvAffix,
            TextView tvConfirm,
            TextView tvName,
            TextView tvQuhui,
            TextView tvShowMore,
            TextView tvStatus,
            TextView tvToAffixList,
            TextView tvToDetails,
            TextView tvToImageList,
            TextView tvTuihui,
            TextView tvYwbm,
            TextView tvYx,
            TextView tvZzjg,
            View viewLineDivider) {
        this.rootView_ = rootView_;
        this.cbBox = cbBox;
        this.etYj = etYj;
        this.ivIconLc = ivIconLc;
        this.ivStatusIcon = ivStatusIcon;
        this.ivTx = ivTx;
        this.llAffix = llAffix;
        this.llLayout1 = llLayout1;
        this.llName = llName;
        this.llRetake = llRetake;
        this.llShowMore = llShowMore;
        this.llTaskBaseInfo = llTaskBaseInfo;
        this.llToDetails = llToDetails;
        this.llYx = llYx;
        this.lvTop = lvTop;
        this.rightArrow = rightArrow;
        this.rlItem = rlItem;
        this.rlLc = rlLc;
        this.rlPending = rlPending;
        this.rootView = rootView;
        this.rvAffix = rvAffix;
        this.rvHistory = rvHistory;
        this.rvTopInfo = rvTopInfo;
        this.rvYx = rvYx;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAffix = tvAffix;
        this.tvConfirm = tvConfirm;
        this.tvName = tvName;
        this.tvQuhui = tvQuhui;
        this.tvShowMore = tvShowMore;
        this.tvStatus = tvStatus;
        this.tvToAffixList = tvToAffixList;
        this.tvToDetails = tvToDetails;
        this.tvToImageList = tvToImageList;
        this.tvTuihui = tvTuihui;
        this.tvYwbm = tvYwbm;
        this.tvYx = tvYx;
        this.tvZzjg = tvZzjg;
        this.viewLineDivider = viewLineDivider;
    }

    /**
     * Returns the LinearLayout that bind received; the same object is also reachable through the
     * public rootView field.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    /**
     * Builds a detached tree with no parent, so no parent produces LayoutParams from the root's
     * layout_ attributes until the view is added somewhere.
     */
    @NonNull
    public static TaskItemTaskList1NewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view afterwards, because inflating with true
     * would return the parent rather than the new root, and bind must receive the layout's own
     * root. A non-null parent still supplies LayoutParams from the root's layout_ attributes.
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static TaskItemTaskList1NewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.task_item_task_list1_new, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws, the new view is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks a given view tree against the layout's required ids and either returns a binding or
     * throws. It inflates nothing, so it also accepts a tree inflated elsewhere from this layout.
     * rootView must be a LinearLayout, or the cast partway through fails.
     */
    @NonNull
    public static TaskItemTaskList1NewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores an id in id before its lookup, so a break out of this labeled block
        // leaves id naming exactly the view that was absent. Only the first missing view is
        // reported, even when several are missing.
        missingId: {
            id = R.id.cb_box;
            // findChildViewById searches the root's descendants and returns the match as the
            // declared type. A view with this id but a different class therefore throws
            // ClassCastException at the assignment instead of yielding null.
            CheckBox cbBox = ViewBindings.findChildViewById(rootView, id);
            if (cbBox == null) {
                // Skips every later lookup, including the root cast, and jumps straight to the
                // exception after the block.
                break missingId;
            }

            id = R.id.et_yj;
            EditText etYj = ViewBindings.findChildViewById(rootView, id);
            if (etYj == null) {
                break missingId;
            }

            id = R.id.iv_icon_lc;
            ImageView ivIconLc = ViewBindings.findChildViewById(rootView, id);
            if (ivIconLc == null) {
                break missingId;
            }

            id = R.id.iv_status_icon;
            ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.iv_tx;
            RoundImageView ivTx = ViewBindings.findChildViewById(rootView, id);
            if (ivTx == null) {
                break missingId;
            }

            id = R.id.ll_affix;
            LinearLayout llAffix = ViewBindings.findChildViewById(rootView, id);
            if (llAffix == null) {
                break missingId;
            }

            id = R.id.ll_layout1;
            LinearLayout llLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (llLayout1 == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_retake;
            LinearLayout llRetake = ViewBindings.findChildViewById(rootView, id);
            if (llRetake == null) {
                break missingId;
            }

            id = R.id.ll_show_more;
            LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
            if (llShowMore == null) {
                break missingId;
            }

            id = R.id.ll_task_base_info;
            LinearLayout llTaskBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTaskBaseInfo == null) {
                break missingId;
            }

            id = R.id.ll_to_details;
            LinearLayout llToDetails = ViewBindings.findChildViewById(rootView, id);
            if (llToDetails == null) {
                break missingId;
            }

            id = R.id.ll_yx;
            LinearLayout llYx = ViewBindings.findChildViewById(rootView, id);
            if (llYx == null) {
                break missingId;
            }

            id = R.id.lv_top;
            RecyclerView lvTop = ViewBindings.findChildViewById(rootView, id);
            if (lvTop == null) {
                break missingId;
            }

            id = R.id.right_arrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.rl_item;
            LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.rl_lc;
            LinearLayout rlLc = ViewBindings.findChildViewById(rootView, id);
            if (rlLc == null) {
                break missingId;
            }

            id = R.id.rl_pending;
            LinearLayout rlPending = ViewBindings.findChildViewById(rootView, id);
            if (rlPending == null) {
                break missingId;
            }

            // The cast sits after the rl_pending check. With a root that is not a LinearLayout, a
            // missing view among the earlier ids is reported first, and the ClassCastException
            // comes only once all of those are found.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.rv_affix;
            RecyclerView rvAffix = ViewBindings.findChildViewById(rootView, id);
            if (rvAffix == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rv_top_info;
            RelativeLayout rvTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvTopInfo == null) {
                break missingId;
            }

            id = R.id.rv_yx;
            RecyclerView rvYx = ViewBindings.findChildViewById(rootView, id);
            if (rvYx == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_affix;
            TextView tvAffix = ViewBindings.findChildViewById(rootView, id);
            if (tvAffix == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_quhui;
            TextView tvQuhui = ViewBindings.findChildViewById(rootView, id);
            if (tvQuhui == null) {
                break missingId;
            }

            id = R.id.tv_show_more;
            TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_to_affix_list;
            TextView tvToAffixList = ViewBindings.findChildViewById(rootView, id);
            if (tvToAffixList == null) {
                break missingId;
            }

            id = R.id.tv_to_details;
            TextView tvToDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvToDetails == null) {
                break missingId;
            }

            id = R.id.tv_to_image_list;
            TextView tvToImageList = ViewBindings.findChildViewById(rootView, id);
            if (tvToImageList == null) {
                break missingId;
            }

            id = R.id.tv_tuihui;
            TextView tvTuihui = ViewBindings.findChildViewById(rootView, id);
            if (tvTuihui == null) {
                break missingId;
            }

            id = R.id.tv_ywbm;
            TextView tvYwbm = ViewBindings.findChildViewById(rootView, id);
            if (tvYwbm == null) {
                break missingId;
            }

            id = R.id.tv_yx;
            TextView tvYx = ViewBindings.findChildViewById(rootView, id);
            if (tvYx == null) {
                break missingId;
            }

            id = R.id.tv_zzjg;
            TextView tvZzjg = ViewBindings.findChildViewById(rootView, id);
            if (tvZzjg == null) {
                break missingId;
            }

            id = R.id.view_line_divider;
            View viewLineDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewLineDivider == null) {
                break missingId;
            }

            // rootView_ is passed twice, filling both the private getRoot field and the public
            // rootView field with the root.
            return new TaskItemTaskList1NewBinding(rootView_, cbBox, etYj, ivIconLc, ivStatusIcon, ivTx,
                    llAffix, llLayout1, llName, llRetake, llShowMore, llTaskBaseInfo, llToDetails, llYx, lvTop,
                    rightArrow, rlItem, rlLc, rlPending, rootView_, rvAffix, rvHistory, rvTopInfo, rvYx, tv1, tv2,
                    tvAffix, tvConfirm, tvName, tvQuhui, tvShowMore, tvStatus, tvToAffixList, tvToDetails, tvToImageList,
                    tvTuihui, tvYwbm, tvYx, tvZzjg, viewLineDivider);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry form, so if et_yj is the first absent view, the message ends with the
        // package name followed by :id/et_yj.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a binding with null fields means every field of a returned
        // binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
