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
 * Binding of layout cstudy_activity_courseware_detail: its views with ids, in field order.
 */
public abstract class CstudyActivityCoursewareDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.ef.view.CommonTitleBar commonTitleBar;

  @NonNull
  public final com.ef.view.EmptyImageView emptyView;

  @NonNull
  public final com.ef.widget.RoundImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout llAttachment;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.LinearLayout llSubscribe;

  @NonNull
  public final android.widget.TextView tvLearnStatus;

  @NonNull
  public final android.widget.TextView tvPublisher;

  @NonNull
  public final android.widget.TextView tvSendTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewLine;

  @NonNull
  public final android.webkit.WebView webView;

  protected CstudyActivityCoursewareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ef.view.CommonTitleBar commonTitleBar, com.ef.view.EmptyImageView emptyView, com.ef.widget.RoundImageView ivAvatar, android.widget.LinearLayout llAttachment, android.widget.LinearLayout llContent, android.widget.LinearLayout llSubscribe, android.widget.TextView tvLearnStatus, android.widget.TextView tvPublisher, android.widget.TextView tvSendTime, android.widget.TextView tvTitle, android.view.View viewLine, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.llAttachment = llAttachment;
    this.llContent = llContent;
    this.llSubscribe = llSubscribe;
    this.tvLearnStatus = tvLearnStatus;
    this.tvPublisher = tvPublisher;
    this.tvSendTime = tvSendTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  @NonNull
  public static CstudyActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityCoursewareDetailBinding>inflateInternal(inflater, R.layout.cstudy_activity_courseware_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CstudyActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CstudyActivityCoursewareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CstudyActivityCoursewareDetailBinding>inflateInternal(inflater, R.layout.cstudy_activity_courseware_detail, null, false, component);
  }

  public static CstudyActivityCoursewareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CstudyActivityCoursewareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (CstudyActivityCoursewareDetailBinding)bind(component, view, R.layout.cstudy_activity_courseware_detail);
  }
}
