/*
 * Holds typed references to the views of the social_groupsetting_activitynew layout, so callers
 * reach its buttons, switches, text views and containers without repeated lookups. Both inflate
 * methods end in bind, and callers that already have an inflated root can call bind directly. bind
 * resolves 39 child ids in a fixed order and passes every view it finds to the private
 * constructor, so a binding exists only when all of them were found. The root is kept privately
 * and returned by getRoot, while each child reference is a public final field that never changes
 * after construction.
 */
package com.ef.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ef.chat.R;
import com.ef.chat.widget.ExpandGridView;
import com.ef.view.StatusPlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the social_groupsetting_activitynew layout.
 */

public final class SocialGroupsettingActivitynewBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the view it is given to LinearLayout, so this is the
     * same object that was passed to bind or created by inflate.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the child found under the matching R.id in bind; for example,
     * btnExitGrp comes from R.id.btn_exit_grp. The declared type is what bind assigns the lookup
     * result to, so a view of another class under that id fails the cast during bind.
     */
    @NonNull
    public final Button btnExitGrp;
    /**
     * ExpandGridView is a widget from this project, and this class only stores the reference to
     * it.
     */
    @NonNull
    public final ExpandGridView gridviewGroupuser;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgView;
    @NonNull
    public final ImageView ivGroupAvatar;
    @NonNull
    public final ImageView ivGrouperweima;
    @NonNull
    public final LinearLayout llAddAddress;
    @NonNull
    public final LinearLayout llGroupUserlayout;
    @NonNull
    public final LinearLayout llGroupsettingAddress;
    @NonNull
    public final LinearLayout llQunjieshao;
    @NonNull
    public final RelativeLayout reChangeGroupname;
    @NonNull
    public final RelativeLayout reClear;
    @NonNull
    public final RelativeLayout reGroupEnglishname;
    @NonNull
    public final RelativeLayout reGroupRecommend;
    @NonNull
    public final RelativeLayout reMygroupremark;
    @NonNull
    public final RelativeLayout reShareGroup;
    /**
     * Found by R.id.refreshLayout. Unlike the other ids here, that one is written in camel case
     * rather than with underscores.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlAllNoSpeak;
    @NonNull
    public final RelativeLayout rlFreeAddgroup;
    @NonNull
    public final RelativeLayout rlSwitchBlockGroupmsg;
    @NonNull
    public final RelativeLayout rlSwitchChattotop;
    @NonNull
    public final RelativeLayout rlTop;
    /**
     * StatusPlaceholderView is stored like any other child; this class neither sizes nor
     * configures it.
     */
    @NonNull
    public final StatusPlaceholderView statusBarView;
    /**
     * The four SwitchCompat fields are plain references. No checked state or listener is set
     * anywhere in this class, so callers own their initial state and change handling.
     */
    @NonNull
    public final SwitchCompat switchAllNoSpeak;
    @NonNull
    public final SwitchCompat switchFreeAddgroup;
    @NonNull
    public final SwitchCompat switchNotification;
    @NonNull
    public final SwitchCompat switchTop;
    /**
     * Named title but typed RelativeLayout, so it is a separate view from the TextView tvTitle.
     */
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView tvGroupEnglishName;
    @NonNull
    public final TextView tvGroupRecommend;
    @NonNull
    public final TextView tvGroupdesc;
    @NonNull
    public final TextView tvGroupid;
    @NonNull
    public final TextView tvGroupname;
    @NonNull
    public final TextView tvMTotal;
    @NonNull
    public final TextView tvMygroupname;
    @NonNull
    public final TextView tvQunjieshao;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUsercount;
    /**
     * Typed as plain View, so any view class placed under R.id.view_temp passes the lookup.
     */
    @NonNull
    public final View viewTemp;

    /**
     * Private, so bind is the only way to build an instance. bind checks every argument for null
     * beforehand, so every field here is non-null.
     */
    private SocialGroupsettingActivitynewBinding(@NonNull LinearLayout rootView, @NonNull Button btnExitGrp,
            @NonNull ExpandGridView gridviewGroupuser, @NonNull ImageView ivBack, @NonNull ImageView ivBgView,
            @NonNull ImageView ivGroupAvatar, @NonNull ImageView ivGrouperweima, @NonNull LinearLayout llAddAddress,
            @NonNull LinearLayout llGroupUserlayout, @NonNull LinearLayout llGroupsettingAddress,
            @NonNull LinearLayout llQunjieshao, @NonNull RelativeLayout reChangeGroupname,
            @NonNull RelativeLayout reClear, @NonNull RelativeLayout reGroupEnglishname,
            @NonNull RelativeLayout reGroupRecommend, @NonNull RelativeLayout reMygroupremark,
            @NonNull RelativeLayout reShareGroup, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlAllNoSpeak, @NonNull RelativeLayout rlFreeAddgroup,
            @NonNull RelativeLayout rlSwitchBlockGroupmsg, @NonNull RelativeLayout rlSwitchChattotop,
            @NonNull RelativeLayout rlTop, @NonNull StatusPlaceholderView statusBarView,
            @NonNull SwitchCompat switchAllNoSpeak, @NonNull SwitchCompat switchFreeAddgroup,
            @NonNull SwitchCompat switchNotification, @NonNull SwitchCompat switchTop,
            @NonNull RelativeLayout title, @NonNull TextView tvGroupEnglishName,
            @NonNull TextView tvGroupRecommend, @NonNull TextView tvGroupdesc,
            @NonNull TextView tvGroupid, @NonNull TextView tvGroupname, @NonNull TextView tvMTotal,
            @NonNull TextView tvMygroupname, @NonNull TextView tvQunjieshao, @NonNull TextView tvTitle,
            @NonNull TextView tvUsercount, @NonNull View viewTemp) {
        // Assignments only. No text, visibility or state is applied, so the views keep whatever
        // inflation gave them until the caller changes them.
        this.rootView = rootView;
        this.btnExitGrp = btnExitGrp;
        this.gridviewGroupuser = gridviewGroupuser;
        this.ivBack = ivBack;
        this.ivBgView = ivBgView;
        this.ivGroupAvatar = ivGroupAvatar;
        this.ivGrouperweima = ivGrouperweima;
        this.llAddAddress = llAddAddress;
        this.llGroupUserlayout = llGroupUserlayout;
        this.llGroupsettingAddress = llGroupsettingAddress;
        this.llQunjieshao = llQunjieshao;
        this.reChangeGroupname = reChangeGroupname;
        this.reClear = reClear;
        this.reGroupEnglishname = reGroupEnglishname;
        this.reGroupRecommend = reGroupRecommend;
        this.reMygroupremark = reMygroupremark;
        this.reShareGroup = reShareGroup;
        this.refreshLayout = refreshLayout;
        this.rlAllNoSpeak = rlAllNoSpeak;
        this.rlFreeAddgroup = rlFreeAddgroup;
        this.rlSwitchBlockGroupmsg = rlSwitchBlockGroupmsg;
        this.rlSwitchChattotop = rlSwitchChattotop;
        this.rlTop = rlTop;
        this.statusBarView = statusBarView;
        this.switchAllNoSpeak = switchAllNoSpeak;
        this.switchFreeAddgroup = switchFreeAddgroup;
        this.switchNotification = switchNotification;
        this.switchTop = switchTop;
        this.title = title;
        this.tvGroupEnglishName = tvGroupEnglishName;
        this.tvGroupRecommend = tvGroupRecommend;
        this.tvGroupdesc = tvGroupdesc;
        this.tvGroupid = tvGroupid;
        this.tvGroupname = tvGroupname;
        this.tvMTotal = tvMTotal;
        this.tvMygroupname = tvMygroupname;
        this.tvQunjieshao = tvQunjieshao;
        this.tvTitle = tvTitle;
        this.tvUsercount = tvUsercount;
        this.viewTemp = viewTemp;
    }

    /**
     * Returns the same LinearLayout on every call. This is the view a caller attaches to a window
     * or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The returned root has no parent, so the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static SocialGroupsettingActivitynewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static SocialGroupsettingActivitynewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, while false stops
        // the inflater from attaching. With true, the inflater would return the parent instead of
        // the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.social_groupsetting_activitynew, parent, false);
        if (attachToParent) {
            // addView keeps the layout params built during inflation and appends the root after
            // the parent's existing children.
            parent.addView(root);
        }
        // bind runs after attaching, so if an id is missing the exception is thrown with the view
        // already inside parent.
        return bind(root);
    }

    /**
     * Tries each id in turn and keeps the id just tried in the local variable id. Example: if
     * iv_back is absent, btn_exit_grp and gridview_groupuser resolve, then id holds R.id.iv_back
     * when the block is left, and the message names that resource. rootView must also be a
     * LinearLayout, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static SocialGroupsettingActivitynewBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A labelled block rather than a loop. break missingId skips the return and jumps to the
        // error path, while a complete run returns from inside, so the code after the block runs
        // only when a view is missing.
        missingId: {
            // id is reassigned before each lookup. This order decides which id is reported when
            // several are missing, since only the first failure is seen.
            id = R.id.btn_exit_grp;
            Button btnExitGrp = ViewBindings.findChildViewById(rootView, id);
            if (btnExitGrp == null) {
                break missingId;
            }

            id = R.id.gridview_groupuser;
            ExpandGridView gridviewGroupuser = ViewBindings.findChildViewById(rootView, id);
            if (gridviewGroupuser == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bgView;
            ImageView ivBgView = ViewBindings.findChildViewById(rootView, id);
            if (ivBgView == null) {
                break missingId;
            }

            id = R.id.iv_group_avatar;
            ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupAvatar == null) {
                break missingId;
            }

            id = R.id.iv_grouperweima;
            ImageView ivGrouperweima = ViewBindings.findChildViewById(rootView, id);
            if (ivGrouperweima == null) {
                break missingId;
            }

            id = R.id.ll_add_address;
            LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddAddress == null) {
                break missingId;
            }

            id = R.id.ll_groupUserlayout;
            LinearLayout llGroupUserlayout = ViewBindings.findChildViewById(rootView, id);
            if (llGroupUserlayout == null) {
                break missingId;
            }

            id = R.id.ll_groupsetting_address;
            LinearLayout llGroupsettingAddress = ViewBindings.findChildViewById(rootView, id);
            if (llGroupsettingAddress == null) {
                break missingId;
            }

            id = R.id.ll_qunjieshao;
            LinearLayout llQunjieshao = ViewBindings.findChildViewById(rootView, id);
            if (llQunjieshao == null) {
                break missingId;
            }

            id = R.id.re_change_groupname;
            RelativeLayout reChangeGroupname = ViewBindings.findChildViewById(rootView, id);
            if (reChangeGroupname == null) {
                break missingId;
            }

            id = R.id.re_clear;
            RelativeLayout reClear = ViewBindings.findChildViewById(rootView, id);
            if (reClear == null) {
                break missingId;
            }

            id = R.id.re_group_englishname;
            RelativeLayout reGroupEnglishname = ViewBindings.findChildViewById(rootView, id);
            if (reGroupEnglishname == null) {
                break missingId;
            }

            id = R.id.re_group_recommend;
            RelativeLayout reGroupRecommend = ViewBindings.findChildViewById(rootView, id);
            if (reGroupRecommend == null) {
                break missingId;
            }

            id = R.id.re_mygroupremark;
            RelativeLayout reMygroupremark = ViewBindings.findChildViewById(rootView, id);
            if (reMygroupremark == null) {
                break missingId;
            }

            id = R.id.re_share_group;
            RelativeLayout reShareGroup = ViewBindings.findChildViewById(rootView, id);
            if (reShareGroup == null) {
                break missingId;
            }

            // Lookups continue the same way for the remaining views. Each must be non-null before
            // the next id is tried.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_all_no_speak;
            RelativeLayout rlAllNoSpeak = ViewBindings.findChildViewById(rootView, id);
            if (rlAllNoSpeak == null) {
                break missingId;
            }

            id = R.id.rl_free_addgroup;
            RelativeLayout rlFreeAddgroup = ViewBindings.findChildViewById(rootView, id);
            if (rlFreeAddgroup == null) {
                break missingId;
            }

            id = R.id.rl_switch_block_groupmsg;
            RelativeLayout rlSwitchBlockGroupmsg = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchBlockGroupmsg == null) {
                break missingId;
            }

            id = R.id.rl_switch_chattotop;
            RelativeLayout rlSwitchChattotop = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchChattotop == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            StatusPlaceholderView statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.switch_all_no_speak;
            SwitchCompat switchAllNoSpeak = ViewBindings.findChildViewById(rootView, id);
            if (switchAllNoSpeak == null) {
                break missingId;
            }

            id = R.id.switch_free_addgroup;
            SwitchCompat switchFreeAddgroup = ViewBindings.findChildViewById(rootView, id);
            if (switchFreeAddgroup == null) {
                break missingId;
            }

            id = R.id.switch_notification;
            SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.switch_top;
            SwitchCompat switchTop = ViewBindings.findChildViewById(rootView, id);
            if (switchTop == null) {
                break missingId;
            }

            // A TextView or other non-RelativeLayout under R.id.title would throw
            // ClassCastException here, not the missing-view exception.
            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_group_english_name;
            TextView tvGroupEnglishName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupEnglishName == null) {
                break missingId;
            }

            id = R.id.tv_group_recommend;
            TextView tvGroupRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupRecommend == null) {
                break missingId;
            }

            id = R.id.tv_groupdesc;
            TextView tvGroupdesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupdesc == null) {
                break missingId;
            }

            id = R.id.tv_groupid;
            TextView tvGroupid = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupid == null) {
                break missingId;
            }

            id = R.id.tv_groupname;
            TextView tvGroupname = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupname == null) {
                break missingId;
            }

            id = R.id.tv_m_total;
            TextView tvMTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvMTotal == null) {
                break missingId;
            }

            id = R.id.tv_mygroupname;
            TextView tvMygroupname = ViewBindings.findChildViewById(rootView, id);
            if (tvMygroupname == null) {
                break missingId;
            }

            id = R.id.tv_qunjieshao;
            TextView tvQunjieshao = ViewBindings.findChildViewById(rootView, id);
            if (tvQunjieshao == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_usercount;
            TextView tvUsercount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsercount == null) {
                break missingId;
            }

            // view_temp is checked last. Getting past this check means all 39 children were found.
            id = R.id.view_temp;
            View viewTemp = ViewBindings.findChildViewById(rootView, id);
            if (viewTemp == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every lookup succeeds. The arguments
            // must follow the constructor's parameter order exactly, because many share a type and
            // a swapped pair would still compile.
            return new SocialGroupsettingActivitynewBinding((LinearLayout) rootView, btnExitGrp,
                    gridviewGroupuser, ivBack, ivBgView, ivGroupAvatar, ivGrouperweima, llAddAddress,
                    llGroupUserlayout, llGroupsettingAddress, llQunjieshao, reChangeGroupname, reClear,
                    reGroupEnglishname, reGroupRecommend, reMygroupremark, reShareGroup, refreshLayout,
                    rlAllNoSpeak, rlFreeAddgroup, rlSwitchBlockGroupmsg, rlSwitchChattotop, rlTop,
                    statusBarView, switchAllNoSpeak, switchFreeAddgroup, switchNotification, switchTop,
                    title, tvGroupEnglishName, tvGroupRecommend, tvGroupdesc, tvGroupid, tvGroupname,
                    tvMTotal, tvMygroupname, tvQunjieshao, tvTitle, tvUsercount, viewTemp);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // iv_back yields a name ending in id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so callers handling it must catch that
        // type. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
