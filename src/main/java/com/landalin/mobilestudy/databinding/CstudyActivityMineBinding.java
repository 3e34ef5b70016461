/*
 * Keeps typed references to the 45 views of the mine screen: QMUI radius images, round containers,
 * plain layouts, a CommonTitleBar and many TextViews. It also offers static factories that inflate
 * cstudy_activity_mine or attach to a tree that is already inflated. Code that uses the binding
 * reads and changes these views directly through the public final fields, because the layout
 * declares no binding expressions. Each overload without a component argument adds
 * DataBindingUtil's default component and forwards to the overload that takes one. The
 * implementation subclass finds every view in a single pass and passes them all through the
 * protected constructor.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ef.view.CommonTitleBar;
import com.landalin.mobilestudy.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * The library instantiates the concrete implementation for the layout. This abstract type exposes
 * only the view fields and the factories.
 */
@SuppressWarnings("unchecked")
public abstract class CstudyActivityMineBinding extends ViewDataBinding {

    /**
     * Set from bindings[3], the view with id iv_avatar.
     */
    @NonNull
    public final QMUIRadiusImageView ivAvatar;

    @NonNull
    public final QMUIRadiusImageView ivCollectionName;

    @NonNull
    public final QMUIRadiusImageView ivLiulanName;

    @NonNull
    public final QMUIRadiusImageView ivMyDownload;

    @NonNull
    public final QMUIRadiusImageView ivMyExam;

    @NonNull
    public final QMUIRadiusImageView ivRlLiveBroadcast;

    @NonNull
    public final QMUIRadiusImageView ivStudyName;

    @NonNull
    public final QMUIRadiusImageView ivSubscrName;

    /**
     * Set from bindings[6], the view with id ll_fen. Its type is a plain LinearLayout, not a QMUI
     * round layout.
     */
    @NonNull
    public final LinearLayout llFen;

    /**
     * Set from bindings[18], the view with id lr_task.
     */
    @NonNull
    public final RelativeLayout lrTask;

    /**
     * Set from bindings[17], the round linear layout with id qrl_list.
     */
    @NonNull
    public final QMUIRoundLinearLayout qrlList;

    /**
     * Set from bindings[2], the round relative layout with id qrl_user_info.
     */
    @NonNull
    public final QMUIRoundRelativeLayout qrlUserInfo;

    @NonNull
    public final RelativeLayout rlCollection;

    @NonNull
    public final RelativeLayout rlJifenlayout;

    @NonNull
    public final RelativeLayout rlLiulan;

    @NonNull
    public final RelativeLayout rlLiveBroadcast;

    @NonNull
    public final RelativeLayout rlLvzhilayout;

    @NonNull
    public final RelativeLayout rlMyDownload;

    @NonNull
    public final RelativeLayout rlMyExam;

    @NonNull
    public final RelativeLayout rlSubsc;

    /**
     * Set from bindings[1], the title bar with id title, which is the first slot with an id.
     */
    @NonNull
    public final CommonTitleBar title;

    @NonNull
    public final TextView tvCollectionContent;

    @NonNull
    public final TextView tvCollectionName;

    @NonNull
    public final TextView tvFenUnit;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvLiulanContent;

    @NonNull
    public final TextView tvLiulanName;

    @NonNull
    public final TextView tvLiveBroadcastContent;

    @NonNull
    public final TextView tvLiveBroadcastName;

    @NonNull
    public final TextView tvLvzhiFen;

    @NonNull
    public final TextView tvLvzhiFenShow;

    @NonNull
    public final TextView tvLvzhiFenUnit;

    @NonNull
    public final TextView tvMyDownloadContent;

    @NonNull
    public final TextView tvMyDownloadName;

    @NonNull
    public final TextView tvMyExamContent;

    @NonNull
    public final TextView tvMyExamName;

    /**
     * Set from bindings[4], the view with id tv_name.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScoreDate;

    /**
     * Set from bindings[21], the view with id tv_stduy_content. The field keeps the spelling of
     * the id.
     */
    @NonNull
    public final TextView tvStduyContent;

    @NonNull
    public final TextView tvStduyName;

    @NonNull
    public final TextView tvStudyFen;

    @NonNull
    public final TextView tvStudyFenShow;

    @NonNull
    public final TextView tvStudyFenToday;

    @NonNull
    public final TextView tvSubscrContent;

    @NonNull
    public final TextView tvSubscrName;

    /**
     * The 45 views arrive in the alphabetical order of the field names. The implementation passes
     * its array slots in that same order, so adding or renaming a field shifts every argument that
     * follows it. Swapping two arguments of the same type would still compile and would silently
     * bind the wrong view.
     */
    protected CstudyActivityMineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, QMUIRadiusImageView ivAvatar,
            QMUIRadiusImageView ivCollectionName, QMUIRadiusImageView ivLiulanName,
            QMUIRadiusImageView ivMyDownload, QMUIRadiusImageView ivMyExam,
            QMUIRadiusImageView ivRlLiveBroadcast, QMUIRadiusImageView ivStudyName,
            QMUIRadiusImageView ivSubscrName, LinearLayout llFen, RelativeLayout lrTask,
            QMUIRoundLinearLayout qrlList, QMUIRoundRelativeLayout qrlUserInfo,
            RelativeLayout rlCollection, RelativeLayout rlJifenlayout, RelativeLayout rlLiulan,
            RelativeLayout rlLiveBroadcast, RelativeLayout rlLvzhilayout,
            RelativeLayout rlMyDownload, RelativeLayout rlMyExam, RelativeLayout rlSubsc,
            CommonTitleBar title, TextView tvCollectionContent, TextView tvCollectionName,
            TextView tvFenUnit, TextView tvLevel, TextView tvLiulanContent, TextView tvLiulanName,
            TextView tvLiveBroadcastContent, TextView tvLiveBroadcastName, TextView tvLvzhiFen,
            TextView tvLvzhiFenShow, TextView tvLvzhiFenUnit, TextView tvMyDownloadContent,
            TextView tvMyDownloadName, TextView tvMyExamContent, TextView tvMyExamName,
            TextView tvName, TextView tvScoreDate, TextView tvStduyContent, TextView tvStduyName,
            TextView tvStudyFen, TextView tvStudyFenShow, TextView tvStudyFenToday,
            TextView tvSubscrContent, TextView tvSubscrName) {
        // The implementation passes 0 here, so the parent tracks no observable fields for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCollectionName = ivCollectionName;
        this.ivLiulanName = ivLiulanName;
        this.ivMyDownload = ivMyDownload;
        this.ivMyExam = ivMyExam;
        this.ivRlLiveBroadcast = ivRlLiveBroadcast;
        this.ivStudyName = ivStudyName;
        this.ivSubscrName = ivSubscrName;
        this.llFen = llFen;
        this.lrTask = lrTask;
        this.qrlList = qrlList;
        this.qrlUserInfo = qrlUserInfo;
        this.rlCollection = rlCollection;
        this.rlJifenlayout = rlJifenlayout;
        this.rlLiulan = rlLiulan;
        this.rlLiveBroadcast = rlLiveBroadcast;
        this.rlLvzhilayout = rlLvzhilayout;
        this.rlMyDownload = rlMyDownload;
        this.rlMyExam = rlMyExam;
        this.rlSubsc = rlSubsc;
        this.title = title;
        this.tvCollectionContent = tvCollectionContent;
        this.tvCollectionName = tvCollectionName;
        this.tvFenUnit = tvFenUnit;
        this.tvLevel = tvLevel;
        this.tvLiulanContent = tvLiulanContent;
        this.tvLiulanName = tvLiulanName;
        this.tvLiveBroadcastContent = tvLiveBroadcastContent;
        this.tvLiveBroadcastName = tvLiveBroadcastName;
        this.tvLvzhiFen = tvLvzhiFen;
        this.tvLvzhiFenShow = tvLvzhiFenShow;
        this.tvLvzhiFenUnit = tvLvzhiFenUnit;
        this.tvMyDownloadContent = tvMyDownloadContent;
        this.tvMyDownloadName = tvMyDownloadName;
        this.tvMyExamContent = tvMyExamContent;
        this.tvMyExamName = tvMyExamName;
        this.tvName = tvName;
        this.tvScoreDate = tvScoreDate;
        this.tvStduyContent = tvStduyContent;
        this.tvStduyName = tvStduyName;
        this.tvStudyFen = tvStudyFen;
        this.tvStudyFenShow = tvStudyFenShow;
        this.tvStudyFenToday = tvStudyFenToday;
        this.tvSubscrContent = tvSubscrContent;
        this.tvSubscrName = tvSubscrName;
    }

    @NonNull
    public static CstudyActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters to the inflated view and
        // does not adopt it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that the library built for
        // it, typed by the explicit type argument.
        return ViewDataBinding.<CstudyActivityMineBinding>inflateInternal(inflater, R.layout.cstudy_activity_mine, root, attachToRoot, component);
    }

    @NonNull
    public static CstudyActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CstudyActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated root has no parent and is not attached, so the caller decides where it
        // goes.
        return ViewDataBinding.<CstudyActivityMineBinding>inflateInternal(inflater, R.layout.cstudy_activity_mine, null, false, component);
    }

    public static CstudyActivityMineBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated, such as a content view, without inflating it
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CstudyActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses the binding class that the library creates for the view. The cast
        // is valid only when the view came from cstudy_activity_mine.
        return (CstudyActivityMineBinding)bind(component, view, R.layout.cstudy_activity_mine);
    }
}
