package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.R;

/**
 * Binding of layout study_fragment_video_details: its views with ids, in field order.
 */
public abstract class StudyFragmentVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.pf.aliyunplayer.AliYunPlayerView aliPlayerView;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAgree;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnReject;

  @NonNull
  public final com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivBackDetails;

  @NonNull
  public final android.widget.ImageView ivBrower;

  @NonNull
  public final android.widget.ImageView ivDownload;

  @NonNull
  public final android.widget.TextView ivDownloadtext;

  @NonNull
  public final android.widget.ImageView ivLike;

  @NonNull
  public final android.widget.ImageView ivMoreDetails;

  @NonNull
  public final android.widget.LinearLayout llBottomMeta;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llBrower;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llDownload;

  @NonNull
  public final android.widget.LinearLayout llExamine;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llLink;

  @NonNull
  public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llSubscribe;

  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final android.widget.LinearLayout llViewTop;

  @NonNull
  public final com.landalin.cscecstudynews.view.ScrollLinearLayout llWebView;

  @NonNull
  public final android.widget.LinearLayout nestScrollView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlRoot;

  @NonNull
  public final com.ef.view.StatusPlaceholderView statusBarView;

  @NonNull
  public final android.widget.RelativeLayout title;

  @NonNull
  public final android.widget.TextView titleIn;

  @NonNull
  public final android.widget.TextView tvBrowerNum;

  @NonNull
  public final android.widget.TextView tvDingyueCount;

  @NonNull
  public final android.widget.TextView tvLearnStatus;

  @NonNull
  public final android.widget.TextView tvLikeNum;

  @NonNull
  public final android.widget.TextView tvPublisher;

  @NonNull
  public final android.widget.TextView tvSendTime;

  @NonNull
  public final android.widget.TextView tvSubTitle;

  @NonNull
  public final com.landalin.cscecstudynews.view.ScrollWebView webContainer;

  @NonNull
  public final android.widget.LinearLayout webWrapper;

  protected StudyFragmentVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pf.aliyunplayer.AliYunPlayerView aliPlayerView, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnAgree, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btnReject, com.qmuiteam.qmui.widget.QMUIRadiusImageView ivAvatar, android.widget.ImageView ivBackDetails, android.widget.ImageView ivBrower, android.widget.ImageView ivDownload, android.widget.TextView ivDownloadtext, android.widget.ImageView ivLike, android.widget.ImageView ivMoreDetails, android.widget.LinearLayout llBottomMeta, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llBrower, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llDownload, android.widget.LinearLayout llExamine, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llLink, com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout llSubscribe, android.widget.LinearLayout llTitle, android.widget.LinearLayout llViewTop, com.landalin.cscecstudynews.view.ScrollLinearLayout llWebView, android.widget.LinearLayout nestScrollView, androidx.constraintlayout.widget.ConstraintLayout rlRoot, com.ef.view.StatusPlaceholderView statusBarView, android.widget.RelativeLayout title, android.widget.TextView titleIn, android.widget.TextView tvBrowerNum, android.widget.TextView tvDingyueCount, android.widget.TextView tvLearnStatus, android.widget.TextView tvLikeNum, android.widget.TextView tvPublisher, android.widget.TextView tvSendTime, android.widget.TextView tvSubTitle, com.landalin.cscecstudynews.view.ScrollWebView webContainer, android.widget.LinearLayout webWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPlayerView = aliPlayerView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.ivBackDetails = ivBackDetails;
    this.ivBrower = ivBrower;
    this.ivDownload = ivDownload;
    this.ivDownloadtext = ivDownloadtext;
    this.ivLike = ivLike;
    this.ivMoreDetails = ivMoreDetails;
    this.llBottomMeta = llBottomMeta;
    this.llBrower = llBrower;
    this.llDownload = llDownload;
    this.llExamine = llExamine;
    this.llLink = llLink;
    this.llSubscribe = llSubscribe;
    this.llTitle = llTitle;
    this.llViewTop = llViewTop;
    this.llWebView = llWebView;
    this.nestScrollView = nestScrollView;
    this.rlRoot = rlRoot;
    this.statusBarView = statusBarView;
    this.title = title;
    this.titleIn = titleIn;
    this.tvBrowerNum = tvBrowerNum;
    this.tvDingyueCount = tvDingyueCount;
    this.tvLearnStatus = tvLearnStatus;
    this.tvLikeNum = tvLikeNum;
    this.tvPublisher = tvPublisher;
    this.tvSendTime = tvSendTime;
    this.tvSubTitle = tvSubTitle;
    this.webContainer = webContainer;
    this.webWrapper = webWrapper;
  }

  @NonNull
  public static StudyFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentVideoDetailsBinding>inflateInternal(inflater, R.layout.study_fragment_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static StudyFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StudyFragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StudyFragmentVideoDetailsBinding>inflateInternal(inflater, R.layout.study_fragment_video_details, null, false, component);
  }

  public static StudyFragmentVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyFragmentVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyFragmentVideoDetailsBinding)bind(component, view, R.layout.study_fragment_video_details);
  }
}
