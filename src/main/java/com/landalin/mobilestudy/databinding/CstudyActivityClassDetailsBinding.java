/*
 * Exposes thirty-nine views of the cstudy_activity_class_details layout as public final fields,
 * among them an AliYunPlayerView, a PercentCircleView, a NestedScrollView and a RecyclerView,
 * alongside many TextView, ImageView and LinearLayout views. The protected constructor takes every
 * view in one long parameter list, ordered alphabetically by field name with uppercase before
 * lowercase, and stores each once. Instances come from the static inflate overloads, which create
 * a new tree, or bind, which wraps an existing one; overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions.
 */
package com.landalin.mobilestudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ef.view.StatusPlaceholderView;
import com.ef.widget.RoundImageView;
import com.landalin.cscecstudy.view.PercentCircleView;
import com.landalin.mobilestudy.R;
import com.pf.aliyunplayer.AliYunPlayerView;

public abstract class CstudyActivityClassDetailsBinding extends ViewDataBinding {
  /**
   * aliPlayerView holds an AliYunPlayerView from com.pf.aliyunplayer, the only view here from that
   * package.
   */
  @NonNull
  public final AliYunPlayerView aliPlayerView;

  /**
   * clVideo is a RelativeLayout despite its cl prefix; cast and use it by its declared type.
   */
  @NonNull
  public final RelativeLayout clVideo;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBackDetails;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDownload;

  /**
   * ivDownloadtext is a TextView, not an ImageView; set text on it, not a drawable.
   */
  @NonNull
  public final TextView ivDownloadtext;

  @NonNull
  public final ImageView ivIntroExpand;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMoreDetails;

  @NonNull
  public final ImageView ivTeacherExpand;

  @NonNull
  public final LinearLayout llCollectionNum;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLikeNum;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPlayNum;

  @NonNull
  public final LinearLayout llStartTest;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * progressBar is a PercentCircleView rather than a platform ProgressBar, so only that class's
   * methods apply.
   */
  @NonNull
  public final PercentCircleView progressBar;

  @NonNull
  public final RelativeLayout rlTitleDetails;

  @NonNull
  public final RecyclerView rvClassList;

  /**
   * rvTopInfo is a RelativeLayout, not a RecyclerView; rvClassList is the RecyclerView here.
   */
  @NonNull
  public final RelativeLayout rvTopInfo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusPlaceholderView statusBarView;

  @NonNull
  public final TextView tvBofangshu;

  @NonNull
  public final TextView tvCollectionNum;

  @NonNull
  public final TextView tvCourseIntro;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLearnStatus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribeNum;

  /**
   * tvUserInfo1 and tvUserinfo2 differ only in the case of one letter; they are separate fields,
   * so check the case when referencing either.
   */
  @NonNull
  public final TextView tvUserInfo1;

  @NonNull
  public final TextView tvUserinfo2;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvwhdwname;

  /**
   * Thirty-nine view parameters follow the three base ones; a subclass must pass each view in this
   * exact order, since two neighbours of the same type, such as tvUserInfo1 and tvUserinfo2, would
   * swap silently if the order slipped.
   */
  protected CstudyActivityClassDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AliYunPlayerView aliPlayerView, RelativeLayout clVideo,
      FrameLayout flTop, RoundImageView ivAvatar, ImageView ivBackDetails, ImageView ivCollection,
      ImageView ivDownload, TextView ivDownloadtext, ImageView ivIntroExpand, ImageView ivLike,
      ImageView ivMoreDetails, ImageView ivTeacherExpand, LinearLayout llCollectionNum,
      LinearLayout llDownload, LinearLayout llLayout1, LinearLayout llLikeNum, LinearLayout llName,
      LinearLayout llPlayNum, LinearLayout llStartTest, LinearLayout llTitle,
      PercentCircleView progressBar, RelativeLayout rlTitleDetails, RecyclerView rvClassList,
      RelativeLayout rvTopInfo, NestedScrollView scrollView, StatusPlaceholderView statusBarView,
      TextView tvBofangshu, TextView tvCollectionNum, TextView tvCourseIntro, TextView tvCourseName,
      TextView tvLearnStatus, TextView tvLikeNum, TextView tvSave, TextView tvSubscribe,
      TextView tvSubscribeNum, TextView tvUserInfo1, TextView tvUserinfo2, TextView tvUsername,
      TextView tvwhdwname) {
    // The base class gets the component, root and observed-field count before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPlayerView = aliPlayerView;
    this.clVideo = clVideo;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.ivBackDetails = ivBackDetails;
    this.ivCollection = ivCollection;
    this.ivDownload = ivDownload;
    this.ivDownloadtext = ivDownloadtext;
    this.ivIntroExpand = ivIntroExpand;
    this.ivLike = ivLike;
    this.ivMoreDetails = ivMoreDetails;
    this.ivTeacherExpand = ivTeacherExpand;
    this.llCollectionNum = llCollectionNum;
    this.llDownload = llDownload;
    this.llLayout1 = llLayout1;
    this.llLikeNum = llLikeNum;
    this.llName = llName;
    this.llPlayNum = llPlayNum;
    this.llStartTest = llStartTest;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.rlTitleDetails = rlTitleDetails;
    this.rvClassList = rvClassList;
    this.rvTopInfo = rvTopInfo;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.tvBofangshu = tvBofangshu;
    this.tvCollectionNum = tvCollectionNum;
    this.tvCourseIntro = tvCourseIntro;
    this.tvCourseName = tvCourseName;
    this.tvLearnStatus = tvLearnStatus;
    this.tvLikeNum = tvLikeNum;
    this.tvSave = tvSave;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribeNum = tvSubscribeNum;
    this.tvUserInfo1 = tvUserInfo1;
    this.tvUserinfo2 = tvUserinfo2;
    this.tvUsername = tvUsername;
    this.tvwhdwname = tvwhdwname;
  }

  @NonNull
  public static CstudyActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the tree there only when attachToRoot is true.
    return ViewDataBinding.<CstudyActivityClassDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_class_details, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned tree has no parent until the caller adds getRoot().
    return ViewDataBinding.<CstudyActivityClassDetailsBinding>inflateInternal(inflater, R.layout.cstudy_activity_class_details, null, false, component);
  }

  public static CstudyActivityClassDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityClassDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of cstudy_activity_class_details; the binding the library returns is
    // cast to this type.
    return (CstudyActivityClassDetailsBinding)bind(component, view, R.layout.cstudy_activity_class_details);
  }
}
